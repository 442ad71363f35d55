package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's full-screen ad. A load completes later on the main looper, as
 * a network load would, and then tells the listener; show() uses the ad up. There is no ad
 * content: requests and shows are only logged.
 */
public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A load here always succeeds, and nothing checks that the ad unit ID was set; the SDK throws
     * without one and can fail a load.
     */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "Interstitial requested: " + adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(MobileAds.TAG, "Interstitial shown: " + adUnitId);
        }
    }
}
