/*
 * Stand-in for the ad module's native-ad manager (stubs/, see README). No real ads: loadNativeAd
 * preloads a slot by putting a plain "Ad" view into its placeholder; showNativeAd then reports the
 * ad loaded, and failed for a slot nothing preloaded.
 */
package modules.ads.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;

public class AdManager {

    private static AdManager instance;

    public interface AdEventListener {
        void onAdFailed(String error);

        void onAdClosed();

        void onAdLoaded(String message);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadNativeAd(Activity activity, String type, String id, AdEventListener listener, int position,
                             FrameLayout placeholder, String tag) {
        placeholder.removeAllViews();
        placeholder.addView(BannerAdManager.placeholderAd(activity, "Ad"));
        listener.onAdLoaded(type);
    }

    public void showNativeAd(Activity activity, String type, int position, AdEventListener listener,
                             NativeAdLayout adLayout, FrameLayout placeholder, String tag) {
        if (placeholder.getChildCount() > 0) {
            listener.onAdLoaded(type);
        } else {
            listener.onAdFailed("No ad preloaded for slot " + position);
        }
    }
}
