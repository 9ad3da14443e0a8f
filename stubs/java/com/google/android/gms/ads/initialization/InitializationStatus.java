/*
 * Stand-in for the Mobile Ads SDK's initialization status (stubs/, see README): it carries nothing.
 */
package com.google.android.gms.ads.initialization;

/**
 * Lacks the Mobile Ads SDK's getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
