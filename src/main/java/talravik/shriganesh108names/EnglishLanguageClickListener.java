package talravik.shriganesh108names;

import android.util.Log;
import android.view.View;

class EnglishLanguageClickListener implements View.OnClickListener {

    EnglishLanguageClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getLanguage must not return null. If English is already current, only a log line is
        // written and changeLanguage is skipped.
        if (LocaleHelper.getLanguage(activity).equalsIgnoreCase("en")){
            Log.d("appdev", "111 inside");
        }else{
            Log.d("appdev", "1111");
            activity.changeLanguage("en");
        }
    }
    final SongPlayActivity activity;
}
