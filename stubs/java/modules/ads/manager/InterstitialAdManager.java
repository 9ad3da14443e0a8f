/*
 * Stand-in for the ad module's interstitial manager (stubs/, see README). No real ads: a load is
 * only logged, and a show is logged and reported closed at once, so navigation goes on.
 */
package modules.ads.manager;

import android.app.Activity;
import android.util.Log;

public class InterstitialAdManager {

    private static final String TAG = "InterstitialAdManager";

    private static InterstitialAdManager instance;

    public interface InterstitialAdListener {
        void onAdClosed(String type);
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadInterstitialAd(Activity activity, String type, String id, String accountNo, boolean preload, String tag) {
        Log.d(TAG, "load " + id);
    }

    public void showInterstitialAd(Activity activity, String type, String id, String accountNo, InterstitialAdListener listener,
                                   boolean preload, boolean reload, String tag) {
        Log.d(TAG, "show " + id);
        listener.onAdClosed(type);
    }
}
