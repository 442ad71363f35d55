package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Mobile Ads SDK's banner view: it takes the banner's place in the layouts and
 * logs each request. No ad is fetched or shown.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub checks nothing, unlike the SDK, which throws if the ad size or unit ID was not set
     * first.
     */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "Banner requested");
    }
}
