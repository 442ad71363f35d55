package talravik.shriganesh108names;

import android.util.Log;
import android.view.View;

class MarathiLanguageClickListener implements View.OnClickListener {

    MarathiLanguageClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getLanguage2 must not return null. If Marathi is already current, only a log line is
        // written and changeLanguage is skipped.
        if (LocaleHelper.getLanguage2(activity).equalsIgnoreCase("mr")){
            Log.d("appdev", "222 inside");
        }else {
            Log.d("appdev", "222");
            activity.changeLanguage("mr");
        }
    }

    final SongPlayActivity activity;
}
