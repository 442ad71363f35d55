/*
 * Forwards every click to the activity's showMenu, passing the clicked view along unchanged.
 */
package talravik.shriganesh108names;

import android.view.View;

class ViewClickDelegate implements View.OnClickListener {

    ViewClickDelegate(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu(v);
    }

    final SongPlayActivity activity;
}
