package talravik.shriganesh108names;

import android.util.Log;
import android.view.View;

class MarathiLanguageClickListener implements View.OnClickListener {

    MarathiLanguageClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getLanguage must not return null. If Marathi is already current, only a log line is
        // written and changeLanguage is skipped.
        if (LocaleHelper.getLanguage(activity).equalsIgnoreCase("mr")){
            Log.d("appdev", "222 inside");
        }else {
            Log.d("appdev", "222");
            activity.changeLanguage("mr");
        }
    }

    final SongPlayActivity activity;
}
