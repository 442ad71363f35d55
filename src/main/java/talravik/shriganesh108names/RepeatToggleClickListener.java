/*
 * Flips the activity's repeat flag on each tap and shows the new state with a short toast and the
 * matching button icon.
 */
package talravik.shriganesh108names;

import android.view.View;
import android.widget.Toast;

class RepeatToggleClickListener implements View.OnClickListener {

    RepeatToggleClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The repeat flag, the toast and the button icon always change together. An interstitial is
     * requested on every tap, in either direction.
     */
    @Override
    public void onClick(View v) {
        // The branch follows the old value, so two taps restore the starting state.
        if (activity.repeat) {
            activity.repeat = false;
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Repeat is OFF",
                    Toast.LENGTH_SHORT)
                    .show();
            activity.repeatButton.setImageResource(R.drawable.btn_repeat);
        } else {
            activity.repeat = true;
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Repeat is ON",
                    Toast.LENGTH_SHORT)
                    .show();
            activity.repeatButton.setImageResource(R.drawable.btn_repeat_focused);
        }
        // Runs after either branch, so each request comes after the icon has changed.
        activity.actionHelper.loadInterstitial("text");
    }

    final SongPlayActivity activity;
}
