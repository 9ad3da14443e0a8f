/*
 * A field-for-field holder for the config object, with one getter per field and a nested G type
 * for the g object. Booleans default to false and c to 0 when unset. The object fields stay null,
 * so readers of g, nativeAds and the single ad units must allow for a missing value.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

import java.util.List;

/**
 * The remote config the splash screen fetches: ad flags, the ad interval, the URLs AdConfig takes,
 * the privacy-policy URL, the app type and the ad units AdsDataProvider hands out.
 */
public class AdvertiseNewModel {

    public boolean splash;
    public boolean start;
    public boolean back;
    public long c;
    public String pr;
    public String qu;
    public String mg;
    public String pp;
    public G g;
    /**
     * A list, unlike the interstitial and banner units, which are single entries.
     */
    public List<AdsDataModel> nativeAds;
    public AdsDataModel interstitialAd;
    public AdsDataModel bannerAd;

    public static class G {
        public String o;

        public String getO() {
            return o;
        }
    }

    public boolean getSplash() {
        return splash;
    }

    public boolean getStart() {
        return start;
    }

    public boolean getBack() {
        return back;
    }

    public long getC() {
        return c;
    }

    public String getPr() {
        return pr;
    }

    public String getQu() {
        return qu;
    }

    public String getMg() {
        return mg;
    }

    public String getPp() {
        return pp;
    }

    public G getG() {
        return g;
    }

    public List<AdsDataModel> getNativeAds() {
        return nativeAds;
    }

    public AdsDataModel getInterstitialAd() {
        return interstitialAd;
    }

    public AdsDataModel getBannerAd() {
        return bannerAd;
    }
}
