/*
 * Wraps a WebView created in code inside a FrameLayout. The two-argument constructor is the one
 * layout inflation calls, so the view can be placed from XML.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

/**
 * The player view, a WebView in a frame. Added to a lifecycle, it is driven through
 * VimeoPlayerView_LifecycleAdapter: when its owner stops the player pauses, and when the owner is
 * destroyed the player is released.
 */
public class VimeoPlayerView extends FrameLayout implements LifecycleObserver {

    public final WebView playerWebView;

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerWebView = new WebView(context);
        addView(playerWebView);
    }

    public void onStop() {
        // WebView.onPause pauses the web view, but the page stays loaded.
        playerWebView.onPause();
    }

    public void onDestroy() {
        // Detached before destroy so the frame no longer holds a destroyed WebView.
        removeView(playerWebView);
        playerWebView.destroy();
    }
}
