/*
 * Stand-in for the ad module's banner manager (stubs/, see README). No real ads: a banner load
 * hands back a plain placeholder view.
 */
package modules.ads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BannerAdManager {

    private static BannerAdManager instance;

    public interface BannerAdListener {
        void onAdFailed(String error);

        void onAdClosed();

        void onAdLoaded(View adView);
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void loadBannerAd(Activity activity, String type, String size, String id, BannerAdListener listener,
                             String accountNo, String tag) {
        listener.onAdLoaded(placeholderAd(activity, "Banner ad"));
    }

    static View placeholderAd(Activity activity, String label) {
        TextView adView = new TextView(activity);
        adView.setText(label);
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.LTGRAY);
        return adView;
    }
}
