package talravik.shriganesh108names;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

  private void startSplashTimer() {
    SplashThread splashThread = new SplashThread(this);
    splashThread.start();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN, the same flags SongPlayActivity
    // names. They must be requested before setContentView.
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    getSupportActionBar().hide();
    setContentView(R.layout.activity_splash);
    MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_unit_id));
    startSplashTimer();
  }
}
