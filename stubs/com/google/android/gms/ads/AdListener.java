package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener, with the one callback the app overrides.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
