/*
 * Collects actions started from the app's menus: a feedback email whose subject carries the
 * installed version name and Android release, a store listing for rating, and an interstitial ad
 * that displays itself once loaded. Every action goes through the Context given to the
 * constructor, and loadInterstitial stores its ad in a field that InterstitialAdListener reads
 * back to show it.
 */
package talravik.shriganesh108names;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

class AppActionHelper{

    private final Context context;
    /**
     * Package-private so InterstitialAdListener can reach it; replaced by a new ad on every
     * loadInterstitial call.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;


    public AppActionHelper(Context _context){
     this.context=_context;
    }

    private String getVersionInfo() {
        // Template filled with version name and release; if the package lookup fails it is
        // returned unformatted, so the subject then ends in the literal "%s (%s)".
        String aVersion = "%s (%s)";

        try {
            PackageInfo aPackageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            aVersion = String.format(aVersion, aPackageInfo.versionName,
                    "Android " + Build.VERSION.RELEASE);
        } catch (PackageManager.NameNotFoundException aE) {
            aE.printStackTrace();
        }

        return aVersion;
    }

    public int percentOf (int p, int t) {

        // t is first truncated to whole thousands, scaled by p percent, floored, then returned in
        // thousands again; for p=50, t=2500: 2500/1000=2, 0.5*2=1.0, floored to 1, times 1000
        // gives 1000.
        return (int) (p / 100d * (t / 1000)) * 1000;
    }


    public void sendFeedback(){

        String aVersionInfo = getVersionInfo();

        Intent aSendIntent = new Intent(Intent.ACTION_SENDTO);
        aSendIntent.setType("text/plain");

        aSendIntent.setData(Uri.parse("mailto:"));
        aSendIntent.putExtra(Intent.EXTRA_EMAIL,new String[] {context.getString(R.string.email_id)});

        aSendIntent.putExtra(Intent.EXTRA_SUBJECT,context.getResources().
                getString(R.string.app_name) +" Feedback: " + aVersionInfo);
        // Required when the context is not an Activity, since starting an activity from outside
        // one needs a new task.
        aSendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(aSendIntent);

    }

    public void loadInterstitial(String mediaType) {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);

        if(mediaType.equalsIgnoreCase("video")) {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id_video));
        }else {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id_text_image));
        }
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        // The listener shows the ad as soon as it loads, so loading here leads straight to
        // display.
        interstitialAd.setAdListener(new InterstitialAdListener(AppActionHelper.this));

    }

    public void rateApp(){

        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the Play Store app's market scheme first; if no app handles it, the catch
            // opens the same listing over https.
            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + appPackageName));
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }
    }
}
