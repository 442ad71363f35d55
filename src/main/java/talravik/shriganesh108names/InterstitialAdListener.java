package talravik.shriganesh108names;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

    final AppActionHelper helper;
    InterstitialAdListener(AppActionHelper _helper) {
        this.helper = _helper;
    }
    @Override
    public void d() {
        if (helper.interstitialAd.a()) {
            helper.interstitialAd.b();
        }
    }
}
