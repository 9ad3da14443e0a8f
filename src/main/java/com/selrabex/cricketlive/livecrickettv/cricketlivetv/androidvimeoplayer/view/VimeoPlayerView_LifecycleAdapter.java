/*
 * Forwards two lifecycle events of a LifecycleOwner to VimeoPlayerView: ON_DESTROY calls onDestroy
 * and ON_STOP calls onStop, and every other event is ignored. When a MethodCallsLogger is
 * supplied, each call goes ahead only if the logger approves it.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.androidvimeoplayer.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VimeoPlayerView_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The player view that receives the forwarded lifecycle calls.
     */
    public final VimeoPlayerView mReceiver;

    public VimeoPlayerView_LifecycleAdapter(VimeoPlayerView receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is forwarded on the any-event pass, so every call comes from the specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, approval is keyed by the method
            // name and the passed number.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
    }
}
