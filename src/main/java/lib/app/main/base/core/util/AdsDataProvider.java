/*
 * Reads the saved ad config again on every call and picks out one unit, so a screen always gets a
 * non-null model, even when no config was saved.
 */
package lib.app.main.base.core.util;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;

import java.util.List;

/**
 * Hands out the ad units of the saved config. A unit the config lacks, or any unit before a config
 * was saved, comes back empty.
 */
public class AdsDataProvider {

    public static AdsDataModel getNativeAdData(int position) {
        // Nothing is cached, so a config saved later is seen on the next call.
        AdvertiseNewModel config = AppPreferences.getAdvertiseConfig();
        List<AdsDataModel> nativeAds = config == null ? null : config.getNativeAds();
        // Example: with two native units saved, position 1 gives the second unit and position 2
        // gives a new empty model.
        return orEmpty(nativeAds == null || position >= nativeAds.size() ? null : nativeAds.get(position));
    }

    public static AdsDataModel getInterstitialAdData() {
        AdvertiseNewModel config = AppPreferences.getAdvertiseConfig();
        return orEmpty(config == null ? null : config.getInterstitialAd());
    }

    public static AdsDataModel getBannerAdData() {
        AdvertiseNewModel config = AppPreferences.getAdvertiseConfig();
        return orEmpty(config == null ? null : config.getBannerAd());
    }

    private static AdsDataModel orEmpty(AdsDataModel model) {
        return model == null ? new AdsDataModel() : model;
    }
}
