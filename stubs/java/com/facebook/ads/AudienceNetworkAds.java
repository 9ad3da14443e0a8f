/*
 * Stand-in for the Audience Network ad SDK's entry point (stubs/, see README). No ads are served,
 * so there is nothing to start.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
