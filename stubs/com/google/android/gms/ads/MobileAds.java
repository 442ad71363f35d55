package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK entry point, which no registry here serves. It reaches
 * no ad server: it only logs what the app asks for, under {@link #TAG}.
 */
public class MobileAds {

    static final String TAG = "Ads";

    public static void initialize(Context context, String applicationId) {
        Log.i(TAG, "Initialized for " + applicationId);
    }
}
