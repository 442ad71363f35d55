/*
 * Shows one block of text from the names string resource under a banner ad, and lets two click
 * handlers switch it between English and Marathi. attachBaseContext wraps the base context in the
 * saved language before any view is built. A click saves the new language through LocaleHelper,
 * reloads resources from the returned context and sets the text from them. A click for the
 * language already saved returns at once without touching the view.
 */
package talravik.shriganesh108names;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AllNamesActivity extends AppCompatActivity {

    /**
     * Resources for the most recently chosen language; this stays null until changeLanguage first
     * runs.
     */
    private Resources resources;
    private TextView textView;

    private void changeLanguage(String language) {
        updateResources(language);
        textView.setText(resources.getString(R.string.names));
        // Hiding and then re-showing the view makes it lay out and draw again with the new text.
        textView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    private void updateResources(String language) {
        Context context = LocaleHelper.setLocale(AllNamesActivity.this, language);
        resources = context.getResources();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }

    public void onClickEnglish(View view) {
        String language = LocaleHelper.getLanguage(this);
        if(language.equalsIgnoreCase("en")){
            return;
        }
        changeLanguage("en");
    }

    public void onClickMarathi(View view) {
        String language = LocaleHelper.getLanguage(this);
        if(language.equalsIgnoreCase("mr")){
            return;
        }
       changeLanguage("mr");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_names);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.textView = findViewById(R.id.text1);


    }
}
