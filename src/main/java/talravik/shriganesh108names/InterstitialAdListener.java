/*
 * Displays the interstitial held by the given AppActionHelper once loading completes, checking
 * isLoaded before showing it.
 */
package talravik.shriganesh108names;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {

    final AppActionHelper helper;
    InterstitialAdListener(AppActionHelper _helper) {
        this.helper = _helper;
    }
    @Override
    public void onAdLoaded() {
        if (helper.interstitialAd.isLoaded()) {
            helper.interstitialAd.show();
        }
    }
}
