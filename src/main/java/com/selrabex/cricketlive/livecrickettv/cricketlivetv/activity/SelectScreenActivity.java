/*
 * Shows a menu screen whose five buttons open the match, points table, stats, venue and winner
 * screens, with native, banner and interstitial ads around them. onCreate sets activity, wires the
 * header and optional quiz GIF, binds the views and attaches this class as click listener; onStart
 * then starts every ad request when ads are enabled. Each native slot pairs a placeholder
 * FrameLayout with a NativeAdLayout inside one selection view. load*Ad preloads into the
 * placeholder and, on success, calls the matching *NativeAd show method, whose callbacks swap the
 * text placeholder against the ad views. Button and back navigation go through an interstitial
 * only when a click or back count equals the count saved under PREF_COUNT_KEY.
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

public class SelectScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Text placeholders shown while no ad fills a slot: bigNativeAdText pairs with the main native
     * slot, nativeAdText with the small one, bannerAdText with bannerContainer.
     */
    public TextView bigNativeAdText;
    public TextView nativeAdText;
    public TextView bannerAdText;
    public RelativeLayout nativeAdsLayout;
    public RelativeLayout smallNativeAdsLayout;

    /**
     * Parents of each slot's NativeAdLayout and placeholder; bindViews searches inside them, and
     * the native listeners hide or show them together with the ad.
     */
    public View mainSelectionView;
    public View smallMainSelectionView;

    /**
     * Receives the banner view; it is cleared before each add, so at most one banner sits in it.
     */
    public LinearLayout bannerContainer;

    /**
     * Passed to showNativeAd together with the placeholder of the same slot.
     */
    public NativeAdLayout mainNativeAdLayout;
    public NativeAdLayout smallNativeAdLayout;

    /**
     * Targets of loadNativeAd and showNativeAd; both use the id flPlaceholder and are told apart
     * only by their parent view.
     */
    public FrameLayout mainPlaceholder;
    public FrameLayout smallPlaceholder;

    /**
     * Set to this in onCreate; every ad call and Intent here uses it as the context, so it must be
     * assigned before onStart runs.
     */
    public Activity activity;

    /**
     * Filled by bindViews; onClick routes on their ids.
     */
    public Button statsButton, venueButton, winnerButton, matchesButton, pointTableButton;

    /**
     * Method is used to load native small ad
     */
    public static void reloadSmallNativeAd(SelectScreenActivity activity, int position, String adsType) {
        // Static bridge used by the preload listener in loadSmallAd; it only forwards to the
        // instance method on the given activity.
        activity.loadSmallNativeAd(position, adsType);
    }

    /**
     * Method is used to load native big ad
     */
    public static void reloadMainNativeAd(SelectScreenActivity activity, int position, String adsType) {
        // Forwards to loadMainNativeAd, so the preload callback in loadMainAd reaches the show
        // step.
        activity.loadMainNativeAd(position, adsType);
    }

    /**
     * Method is used to show an ad in the big native placeholder
     */
    public final void loadMainAd(final int position, final String adsType) {
        // position selects the native ad config; onStart passes BIG_NATIVE_AD here and
        // SMALL_NATIVE_AD to loadSmallAd.
        final AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);
        AdManager adManager = AdManager.getInstance();
        AdManager.AdEventListener adEventListener = new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String message) {
                // A failed or closed preload only logs; the slot keeps whatever visibility the
                // earlier show call set.
                Log.e("Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
                // A successful preload into mainPlaceholder triggers a native show at the same
                // position. The show always uses TAG_MAIN, whatever adsType this call received.
                reloadMainNativeAd(SelectScreenActivity.this, position, Constants.TAG_MAIN);
            }
        };
        // The preload passes the account type and id; the show methods below pass the account type
        // and position but no id.
        adManager.loadNativeAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adEventListener, position,
                mainPlaceholder, adsType);
    }

    /**
     * Method is used to show an ad in the small native placeholder
     */
    public final void loadSmallAd(final int position, final String adsType) {
        final AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);
        AdManager adManager = AdManager.getInstance();
        AdManager.AdEventListener adEventListener = new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", "" + message);
                // Same chain as the main slot: a successful preload into smallPlaceholder shows the
                // small native ad with TAG_MAIN.
                reloadSmallNativeAd(SelectScreenActivity.this, position, Constants.TAG_MAIN);
            }
        };
        // Targets smallPlaceholder, the FrameLayout found inside smallMainSelectionView.
        adManager.loadNativeAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adEventListener, position,
                smallPlaceholder, adsType);
    }

    /**
     * Method is used to load native big ad
     */
    public final void loadMainNativeAd(final int position, final String adsType) {
        // Unlike loadMainAd, this calls showNativeAd instead of loadNativeAd, and only its
        // listener changes view visibility.
        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager nativeAdManager = AdManager.getInstance();
        AdManager.AdEventListener adEventListener = new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String message) {
                // Error and close both fall back to the text placeholder and hide the ad views.
                // onAdLoaded sets the exact opposite, so these three views always change together.
                bigNativeAdText.setVisibility(View.VISIBLE);
                mainSelectionView.setVisibility(View.GONE);
                nativeAdsLayout.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", "" + message);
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
        };
        nativeAdManager.showNativeAd(activity, adsDataModel.getAccountType(), position, adEventListener, mainNativeAdLayout,
                mainPlaceholder, adsType);
    }

    /**
     * Method is used to load native small ad
     */
    public final void loadSmallNativeAd(final int position, final String adsType) {
        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);
        AdManager nativeAdManager = AdManager.getInstance();
        AdManager.AdEventListener adEventListener = new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String message) {
                // Mirrors the main slot: on error or close the small ad views are hidden and
                // nativeAdText is shown. onAdLoaded reverses all three.
                smallMainSelectionView.setVisibility(View.GONE);
                smallNativeAdsLayout.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + message);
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
        };

        // smallNativeAdLayout and smallPlaceholder are passed as the pair bindViews took from the
        // same parent view.
        nativeAdManager.showNativeAd(activity, adsDataModel.getAccountType(), position, adEventListener, smallNativeAdLayout,
                smallPlaceholder, adsType);
    }

    /**
     * Method is used to load banner ad
     */
    public final void loadBannerAd(final String adsType) {
        AdsDataModel adsDataModel = AdsDataProvider.getBannerAdData();
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        BannerAdManager.BannerAdListener adListener = new BannerAdManager.BannerAdListener() {
            @Override
            public void onAdFailed(String message) {
                Log.e("Error banner", message);
                // When bannerContainer is null, the callback changes nothing.
                if (bannerContainer != null) {
                    bannerAdText.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    // Removing the views on failure leaves no banner from an earlier load inside
                    // the hidden container.
                    bannerContainer.removeAllViews();
                }

            }

            @Override
            public void onAdLoaded(View bannerView) {
                if (bannerContainer != null) {
                    bannerAdText.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    // Clearing before addView keeps one banner at a time when onStart loads again
                    // after a return to this screen.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerView);
                }

            }

            // A closed banner needs no layout change.
            @Override
            public void onAdClosed() {

            }
        };
        // The banner uses its own model from getBannerAdData rather than the positioned native
        // models.
        bannerAdManager.loadBannerAd(activity, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(),
                adListener, adsDataModel.getAccountNo(), adsType);
    }

    /**
     * Click Listeners
     */
    public final void setClickListeners() {
        // Needs bindViews first, or the button fields are still null; all five buttons share this
        // activity's onClick.
        pointTableButton.setOnClickListener(this);
        matchesButton.setOnClickListener(this);

        statsButton.setOnClickListener(this);
        venueButton.setOnClickListener(this);
        winnerButton.setOnClickListener(this);
    }

    /**
     * Header Setup
     */
    public final void setupHeaderAndQuizBanner() {
        // The back arrow goes through onBackPressed, so it gets the same interstitial check and
        // TrendingAppsActivity exit as the system back key.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());

        // The quiz GIF banner is shown only for quiz type "2"
        if (!AppUtils.isEmpty(Constants.APP_TYPE)
                && Constants.APP_TYPE.equalsIgnoreCase("2")) {
            // APP_TYPE is assigned by the splash from the saved config before its delayed move
            // here; the isEmpty check guards the string compare.
            GifImageView givQuize = findViewById(R.id.givQuize);
            givQuize.setImageResource(AdConfig.getGifResource());
            givQuize.setVisibility(View.VISIBLE);
            findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
            // The click reads AdConfig.primaryUrl at click time, which the splash may have
            // replaced with the config's pr value.
            findViewById(R.id.rlADGIF).setOnClickListener(v -> activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.primaryUrl))));
        }
    }

    /**
     * Bind Views
     */
    public final void bindViews() {
        // Must run before setClickListeners and onStart, which read these fields.
        bigNativeAdText = findViewById(R.id.tvBigNativeAd);
        nativeAdText = findViewById(R.id.tvNativeAd);
        bannerAdText = findViewById(R.id.tvBannerAd);
        nativeAdsLayout = findViewById(R.id.rlNativeAds);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);

        statsButton = findViewById(R.id.btnStats);
        venueButton = findViewById(R.id.btnVenue);
        winnerButton = findViewById(R.id.btnWinner);
        matchesButton = findViewById(R.id.btnMatches);
        pointTableButton = findViewById(R.id.btnPointTable);

        bannerContainer = findViewById(R.id.llBanner);

        mainSelectionView = findViewById(R.id.llMainSelection);
        // Both slots reuse the ids nativeAdContainer and flPlaceholder, so each lookup starts from
        // its own parent view rather than from the activity.
        mainNativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        mainPlaceholder = mainSelectionView.findViewById(R.id.flPlaceholder);

        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        smallNativeAdLayout = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        smallPlaceholder = smallMainSelectionView.findViewById(R.id.flPlaceholder);

        // Plays zoom_in1 on llSlcCate each time the views are bound, which happens once per
        // onCreate.
        View v = findViewById(R.id.llSlcCate);
        Animation animZoomin = AnimationUtils.loadAnimation(this, R.anim.zoom_in1);
        v.startAnimation(animZoomin);

    }

    /**
     * On back pressed Event
     */
    @Override
    public void onBackPressed() {

        // An interstitial is shown only if the saved config exists, its back flag is true, and the
        // back count from AppUtils equals PREF_COUNT_KEY, which the splash stores from the
        // config's c field. For example, with a stored 2, a count of 2 shows the ad and any other
        // count leaves at once.
        if (AppPreferences.getAdvertiseConfig() != null && AppPreferences.getAdvertiseConfig().getBack() &&
                AppUtils.getBackPressCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                    adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String message) {
                            Intent intent = new Intent(activity, TrendingAppsActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this screen and the ones below it in the task
                            // after TrendingAppsActivity starts, so back from there does not come
                            // here.
                            finishAffinity();
                        }
                    }, true, true, Constants.TAG_MAIN);
        } else {
            // Same exit as the ad path, without waiting for an ad to close.
            startActivity(new Intent(activity, TrendingAppsActivity.class));
            finishAffinity();
        }
    }

    /**
     * Click Listener Method
     */
    @Override
    public void onClick(View view) {
        // All five branches follow one pattern: if getClickCount equals PREF_COUNT_KEY, the
        // interstitial is shown and the target opens only from onAdClosed; otherwise it opens at
        // once. Unlike back, this screen is not finished.
        if (view.getId() == R.id.btnMatches) {
            // For example, with PREF_COUNT_KEY at 3, a returned count of 3 takes the ad path,
            // while 1, 2 or 4 opens MatchScreenActivity directly.
            if (AppUtils.getClickCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                        adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {
                                startActivity(new Intent(activity, MatchScreenActivity.class));
                            }
                        }, true, true, Constants.TAG_MAIN);
            } else {
                startActivity(new Intent(activity, MatchScreenActivity.class));
            }
        } else if (view.getId() == R.id.btnPointTable) {
            if (AppUtils.getClickCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                        adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {
                                startActivity(new Intent(activity, PointTableActivity.class));
                            }
                        }, true, true, Constants.TAG_MAIN);
            } else {
                startActivity(new Intent(activity, PointTableActivity.class));
            }
        } else if (view.getId() == R.id.btnStats) {
            if (AppUtils.getClickCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                        adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {
                                startActivity(new Intent(activity, StatsActivity.class));
                            }
                        }, true, true, Constants.TAG_MAIN);
            } else {
                startActivity(new Intent(activity, StatsActivity.class));
            }

        } else if (view.getId() == R.id.btnVenue) {
            if (AppUtils.getClickCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                        adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {
                                startActivity(new Intent(activity, VenueActivity.class));
                            }
                        }, true, true, Constants.TAG_MAIN);
            } else {
                startActivity(new Intent(activity, VenueActivity.class));
            }
        } else if (view.getId() == R.id.btnWinner) {
            if (AppUtils.getClickCount(activity).longValue() == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                        adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                            @Override
                            public void onAdClosed(String message) {
                                startActivity(new Intent(activity, WinnerActivity.class));
                            }
                        }, true, true, Constants.TAG_MAIN);
            } else {
                startActivity(new Intent(activity, WinnerActivity.class));
            }
        }
    }

    /**
     * OnCreate Method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById in the setup methods below.
        setContentView(R.layout.activity_select_screen);

        // Assigned before the setup calls, since the quiz banner click and every later ad call
        // read it.
        activity = this;
        setupHeaderAndQuizBanner();
        bindViews();
        // Relies on bindViews having filled the button fields.
        setClickListeners();
    }

    /**
     * OnStart of Activity
     */
    @Override
    public void onStart() {
        // onStart runs on first show and again on each return from a screen opened here, so every
        // ad load below repeats each time.
        super.onStart();
        if (AppUtils.isAdsEnabled()) {
            // The texts are shown first; each native listener hides its text only once an ad
            // loads.
            bigNativeAdText.setVisibility(View.VISIBLE);
            nativeAdText.setVisibility(View.VISIBLE);
            loadMainNativeAd(Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);
            loadSmallNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
            loadBannerAd(Constants.TAG_MAIN);
            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            // Preloads the interstitial that onClick and onBackPressed may later show.
            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(),
                    adsDataModel.getAccountNo(), true, Constants.TAG_MAIN);
            // These preload the same positions and placeholders as the native shows above. A
            // successful preload then triggers another native show from the same slot.
            loadMainAd(Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);
            loadSmallAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
        } else {
            // With ads off, the placeholder texts are hidden and no ad request is made.
            bigNativeAdText.setVisibility(View.GONE);
            nativeAdText.setVisibility(View.GONE);
        }

    }
}
