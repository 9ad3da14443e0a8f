/*
 * Stand-in for the Mobile Ads SDK's entry point (stubs/, see README). No ads are served:
 * initialize reports completion to its listener at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The Mobile Ads SDK instead calls back asynchronously, after initialize returns.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
