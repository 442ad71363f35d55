/*
 * Shows a full-screen splash layout with no title or action bar, initialises the Mobile Ads SDK
 * with the app's ad id string, and then starts a SplashThread that is given this activity.
 */
package talravik.shriganesh108names;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

  private void startSplashTimer() {
    // A new thread is started on every onCreate and holds a reference to this activity.
    SplashThread splashThread = new SplashThread(this);
    splashThread.start();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // These must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getSupportActionBar().hide();
    setContentView(R.layout.activity_splash);
    MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_unit_id));
    startSplashTimer();
  }
}
