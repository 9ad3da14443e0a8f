/*
 * Stand-in for the Mobile Ads SDK's initialization listener (stubs/, see README).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
