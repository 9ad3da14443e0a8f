/*
 * A menu screen that routes to upcoming, live and completed match screens, framed by a big and a
 * small native ad, a banner and interstitials. onCreate binds the header and finds the views, and
 * only then attaches the button listener, since setClickListeners uses the buttons that initViews
 * assigns. onStart requests all the ads; each native slot has a loader whose success callback
 * calls the matching show method, which swaps that slot's container with its placeholder text.
 * Button taps and back presses open their target either directly or after an interstitial,
 * depending on a stored count.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import modules.ads.manager.config.AdConfig;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements OnClickListener so a single onClick serves all three buttons and tells them apart by
 * view id.
 */
public class MatchScreenActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public Button completedButton, liveButton, upcomingButton;
    /**
     * Placeholder texts for the banner, the small native slot and the big native slot; each is
     * shown when its ad fails or closes and hidden when it loads.
     */
    public TextView bannerAdText, nativeAdText, bigNativeAdText;
    public LinearLayout bannerLayout;

    //NativeAd
    public View mainSelectionView, smallMainSelectionView;
    /**
     * The big and small slots use the same child ids, so each pair here is looked up inside its
     * own container view.
     */
    public FrameLayout placeholderLayout, smallPlaceholderLayout;
    public NativeAdLayout nativeAdLayout, smallNativeAdLayout;
    /**
     * Outer wrappers of each native slot, hidden along with the inner container when the ad fails
     * or closes.
     */
    public RelativeLayout nativeAdsLayout, smallNativeAdsLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupHeader and initViews look up views in it.
        setContentView(R.layout.activity_match_screen);
        activity = MatchScreenActivity.this;
        setupHeader();
        initViews();
        // Must follow initViews; until then the button fields are null.
        setClickListeners();
    }

    /**
     * Requests the big native ad into placeholderLayout. On a load it calls loadBigNativeAd with
     * TAG_MAIN; failure and close are only logged and leave the slot as it is.
     */
    public final void showExitBigNativeAd(int position, String placementId) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        {
            AdManager.getInstance().loadNativeAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new AdManager.AdEventListener() {
                @Override
                public void onAdFailed(String error) {
                    Log.e("Ads Exit Dlg==>", "" + error);
                }

                @Override
                public void onAdClosed() {
                    Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

                }

                @Override
                public void onAdLoaded(String message) {
                    Log.e("Ads Exit Dlg==>", "" + message);

                    // The display step for the big slot, reached only after a successful load.
                    loadBigNativeAd(position, Constants.TAG_MAIN);

                }

            }, position, placeholderLayout, placementId);
        }
    }

    /**
     * The same chain for the small slot, using smallPlaceholderLayout and then loadSmallNativeAd.
     */
    public final void showExitSmallNativeAd(int position, String placementId) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        {
            AdManager.getInstance().loadNativeAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new AdManager.AdEventListener() {
                @Override
                public void onAdFailed(String error) {
                    Log.e("Ads Exit Dlg==>", "" + error);
                }

                @Override
                public void onAdClosed() {
                    Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

                }

                @Override
                public void onAdLoaded(String message) {
                    Log.e("Ads Exit Dlg==>", "" + message);

                    loadSmallNativeAd(position, Constants.TAG_MAIN);

                }

            }, position, smallPlaceholderLayout, placementId);
        }
    }


    /**
     * Shows the big native ad in nativeAdLayout. On a load the big placeholder text is hidden and
     * both mainSelectionView and nativeAdsLayout become visible. On failure or close all three
     * flip back, leaving only the text.
     */
    public final void loadBigNativeAd(int position, String placementId) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), position, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {

                bigNativeAdText.setVisibility(View.VISIBLE);
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {

                bigNativeAdText.setVisibility(View.VISIBLE);
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);

                bigNativeAdText.setVisibility(View.GONE);

                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdsLayout.setVisibility(View.VISIBLE);

            }
        }, nativeAdLayout, placeholderLayout, placementId);

    }

    /**
     * The small-slot counterpart: swaps smallMainSelectionView and smallNativeAdsLayout with
     * nativeAdText, which in this activity is the small slot's placeholder.
     */
    public final void loadSmallNativeAd(int position, String placementId) {


        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), position, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {

                smallMainSelectionView.setVisibility(View.GONE);
                smallNativeAdsLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);

                Log.e("Display Nativ Ads==>", "" + error);
            }

            @Override
            public void onAdClosed() {

                smallMainSelectionView.setVisibility(View.GONE);
                smallNativeAdsLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);

                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);

                smallMainSelectionView.setVisibility(View.VISIBLE);
                smallNativeAdsLayout.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);

            }
        }, smallNativeAdLayout, smallPlaceholderLayout, placementId);

    }

    /**
     * Loads a banner with the account type, size, id and account number from
     * AdsDataProvider.getBannerAdData, tagged with the given placement id.
     */
    public final void loadBannerAd(String placementId) {

        AdsDataModel adsDataModel = AdsDataProvider.getBannerAdData();

        BannerAdManager.getInstance().loadBannerAd(activity, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAdManager.BannerAdListener() {
            @Override
            public void onAdFailed(String error) {
                Log.e("Error banner", error);
                // On failure the banner area is hidden and emptied, and its placeholder text is
                // shown in its place.
                if (bannerLayout != null) {
                    bannerAdText.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded(View adView) {
                if (bannerLayout != null) {
                    bannerAdText.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps a single banner view even if this callback
                    // fires more than once.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            }
        }, adsDataModel.getAccountNo(), placementId);


    }

    /**
     * Registers this activity as the listener for all three buttons; onClick tells them apart by
     * id.
     */
    public final void setClickListeners() {
        upcomingButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        completedButton.setOnClickListener(this);
    }

    public final void setupHeader() {
        // The back arrow goes through onBackPressed and so ends on TrendingAppsActivity, like the
        // system back key.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        if (!AppUtils.isEmpty(Constants.APP_TYPE)) {
            // Only an APP_TYPE of "2", matched ignoring case, reveals the GIF banner; tapping it
            // opens AdConfig.primaryUrl with an ACTION_VIEW intent.
            if (Constants.APP_TYPE.equalsIgnoreCase("2")) {
                GifImageView gifImageView = findViewById(R.id.givQuize);
                gifImageView.setImageResource(AdConfig.getGifResource());
                gifImageView.setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setOnClickListener(view -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.primaryUrl)));
                });
            }
        }
    }

    /**
     * Caches every view the ad callbacks and click handling use, then starts the entry animation
     * of the category area.
     */
    public final void initViews() {
        bigNativeAdText = findViewById(R.id.tvBigNativeAd);
        nativeAdText = findViewById(R.id.tvNativeAd);
        bannerAdText = findViewById(R.id.tvBannerAd);

        nativeAdsLayout = findViewById(R.id.rlNativeAds);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);

        completedButton = findViewById(R.id.btnCompletedMatches);
        liveButton = findViewById(R.id.btnLiveMatches);
        upcomingButton = findViewById(R.id.btnUpcomingMatches);
        bannerLayout = findViewById(R.id.llBanner);

        mainSelectionView = findViewById(R.id.llMainSelection);
        // The big slot's container and placeholder, searched inside mainSelectionView so the
        // shared ids resolve to this slot.
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);

        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        // The same ids, searched inside smallMainSelectionView; a search over the whole activity
        // could return the big slot's views instead.
        smallNativeAdLayout = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        smallPlaceholderLayout = smallMainSelectionView.findViewById(R.id.flPlaceholder);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in1);
        // Plays zoom_in1 on the category area once for each onCreate.
        findViewById(R.id.llSlcCate).startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows only when an advertise config exists, its back flag is true, and
        // AppUtils.getBackPressCount equals the long stored under PREF_COUNT_KEY.
        if (AppPreferences.getAdvertiseConfig() != null && AppPreferences.getAdvertiseConfig().getBack()
                && AppUtils.getBackPressCount(activity) == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    new InterstitialAdManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String message) {
                            Intent intent = new Intent(activity, TrendingAppsActivity.class);
                            startActivity(intent);
                            // finishAffinity finishes this activity and the ones below it in the
                            // same task, so leaving here lands on TrendingAppsActivity and not on
                            // an earlier screen.
                            finishAffinity();
                        }
                    }, true, true, Constants.TAG_MAIN);

        } else {
            // With no interstitial due, the same navigation happens at once.
            startActivity(new Intent(activity, TrendingAppsActivity.class));
            finishAffinity();

        }
    }

    @Override
    public void onClick(View v) {

        // All three buttons share one rule. When AppUtils.getClickCount equals the stored
        // PREF_COUNT_KEY value, an interstitial is shown and the target opens from its close
        // callback; otherwise the target opens at once. With a stored value of 2, only a tap where
        // the count reads 2 shows the ad.
        if (v.getId() == R.id.btnUpcomingMatches) {
            if (AppUtils.getClickCount(activity) == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {

                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {

                                // Navigation waits for the ad to close, and this activity stays in
                                // the stack, unlike on the back path.
                                startActivity(new Intent(activity, UpcomingMatchesActivity.class));

                            }
                        }, true, true, Constants.TAG_MAIN);

            } else {
                startActivity(new Intent(activity, UpcomingMatchesActivity.class));
            }

        } else if (v.getId() == R.id.btnLiveMatches) {
            if (AppUtils.getClickCount(activity) == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {

                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {

                                startActivity(new Intent(activity, LiveMatchesActivity.class));


                            }
                        }, true, true, Constants.TAG_MAIN);

            } else {
                startActivity(new Intent(activity, LiveMatchesActivity.class));
            }
        } else if (v.getId() == R.id.btnCompletedMatches) {
            if (AppUtils.getClickCount(activity) == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {

                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                        new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {

                                // The completed-matches button opens ComSeriesActivity.
                                startActivity(new Intent(activity, ComSeriesActivity.class));

                            }
                        }, true, true, Constants.TAG_MAIN);

            } else {
                startActivity(new Intent(activity, ComSeriesActivity.class));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start requests all the ads again; both native placeholder texts are made visible
        // before any result arrives.
        if (AppUtils.isAdsEnabled()) {
            bigNativeAdText.setVisibility(View.VISIBLE);
            nativeAdText.setVisibility(View.VISIBLE);

            // loadBigNativeAd is called here directly and again from showExitBigNativeAd's success
            // callback, so the big slot's visibility can be set twice in one start.
            loadBigNativeAd(Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);

            loadSmallNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);


            loadBannerAd(Constants.TAG_MAIN);

            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            // Requests an interstitial with the same account data that onClick and onBackPressed
            // later pass to showInterstitialAd.
            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.TAG_MAIN);

            showExitBigNativeAd(Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);
            // The small-slot loader, whose success callback calls loadSmallNativeAd a second time.
            showExitSmallNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
        } else {
            // With ads disabled nothing is requested and both native placeholder texts are hidden.
            bigNativeAdText.setVisibility(View.GONE);
            nativeAdText.setVisibility(View.GONE);

        }
    }
}
