/*
 * Stand-in for the Audience Network SDK's native-ad container (stubs/, see README): a plain
 * layout view the ad layouts place.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeAdLayout extends LinearLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
