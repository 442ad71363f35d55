package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad request: the app sets nothing on it, so it holds nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
