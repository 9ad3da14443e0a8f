/*
 * Shows a fixed list of past winners in a RecyclerView and, while the screen is visible, fills the
 * surrounding ad slots. onCreate inflates the layout and then initViews, which binds the view
 * fields, fills winners and attaches the adapter. onStart then fires the ad requests, and their
 * listeners switch between text labels and ad containers. Those listeners use the view fields, so
 * the fields must be bound in onCreate first, which the Android lifecycle ensures by calling
 * onCreate before onStart.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.WinnerModel;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import cricket.ui.adapters.WinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing past winners in a RecyclerView. Native, banner, interstitial and exit-dialog ads
 * load only when AppUtils.isAdsEnabled() is true.
 */
public class WinnerActivity extends BaseActivity {
    /**
     * Holds this activity, set in onCreate before initViews, because initViews and every ad
     * request pass it as the context.
     */
    public Activity activity;
    public RecyclerView winnersRecyclerView;
    /**
     * Filled once by loadWinnerData during initViews, and the same list object is handed to
     * WinnerAdapter.
     */
    public List<WinnerModel> winners = new ArrayList<>();

    // Ad views
    public TextView tvNativeAd, tvBannerAd;
    public View llSmallMainSelection;
    public RelativeLayout rlSmallNativeAds;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout flPlaceholder;
    public LinearLayout llBanner;

    /**
     * setContentView must come before initViews, since every findViewById there reads from the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);
        activity = this;
        initViews();
    }

    /**
     * onStart runs each time the screen becomes visible, so all ad requests repeat on every
     * return, not only the first time.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (AppUtils.isAdsEnabled()) {

            // The text label stands in for the native ad until its onAdLoaded hides it.
            tvNativeAd.setVisibility(View.VISIBLE);

            displayNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
            loadBannerAd(Constants.TAG_MAIN);

            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();

            // The interstitial is only loaded here and not shown; the same tag as the other
            // requests is passed.
            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true
                    , Constants.TAG_MAIN);

            // Requested after the native ad; its own onAdLoaded calls displayNativeAd a second
            // time.
            showExitAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
        } else {
            tvNativeAd.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the exit-dialog ad into flPlaceholder. Once it loads, the native ad for the same
     * placement is requested again with Constants.TAG_MAIN, not the passed from.
     */
    public final void showExitAd(final int placementId, final String from) {
        final AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(placementId);
        // The exit ad renders into flPlaceholder, the same frame that displayNativeAd also passes
        // to the ad manager.
        AdManager.getInstance().loadNativeAd(activity, adsDataModel.getAccountType(),
                adsDataModel.getId(), new AdManager.AdEventListener() {
                    @Override
                    public void onAdFailed(String error) {
                        Log.e("Ads Exit Dlg==>", error + "");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdLoaded(String message) {
                        Log.e("Ads Exit Dlg==>", message + "");

                        // Goes through the static helper with the explicit outer instance;
                        // placementId is the one captured from showExitAd.
                        callDisplayNativeAd(WinnerActivity.this, placementId, Constants.TAG_MAIN);
                    }
                }, placementId, flPlaceholder, from);
    }

    /**
     * Asks AdManager to show a native ad in nativeAdContainer. The listener flips three views
     * together: on load the ad section is shown and the tvNativeAd label hidden, and on failure or
     * close the section is hidden and the label shown again, so the label is the fallback either
     * way.
     */
    public final void displayNativeAd(final int placementId, final String from) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(placementId);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), placementId,
                new AdManager.AdEventListener() {
                    @Override
                    public void onAdFailed(String error) {
                        // The failure and close branches do the same view changes, so the screen
                        // looks identical whichever ends the ad.
                        llSmallMainSelection.setVisibility(View.GONE);
                        rlSmallNativeAds.setVisibility(View.GONE);
                        tvNativeAd.setVisibility(View.VISIBLE);
                        Log.e("Display Native Ads=AA_D=>", error + "");
                    }

                    @Override
                    public void onAdClosed() {
                        llSmallMainSelection.setVisibility(View.GONE);
                        rlSmallNativeAds.setVisibility(View.GONE);
                        tvNativeAd.setVisibility(View.VISIBLE);
                        Log.e("Resmeg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdLoaded(String message) {
                        Log.e("Display Nativ Ads==>", message + "");
                        llSmallMainSelection.setVisibility(View.VISIBLE);
                        rlSmallNativeAds.setVisibility(View.VISIBLE);
                        tvNativeAd.setVisibility(View.GONE);
                    }
                }, nativeAdContainer, flPlaceholder, from);
    }

    /**
     * Requests a banner using size, id and account number from AdsDataProvider.getBannerAdData and
     * swaps it into llBanner, with tvBannerAd as the fallback label.
     */
    public final void loadBannerAd(final String from) {

        AdsDataModel adsDataModel = AdsDataProvider.getBannerAdData();

        BannerAdManager.getInstance().loadBannerAd(activity, adsDataModel.getAccountType(),
                adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAdManager.BannerAdListener() {
                    @Override
                    public void onAdFailed(String error) {
                        Log.e("Error banner", error);
                        // Only llBanner is null-checked; tvBannerAd is used without a check.
                        if (llBanner != null) {
                            tvBannerAd.setVisibility(View.VISIBLE);
                            llBanner.setVisibility(View.GONE);
                            // Emptying the container on failure removes any banner left from an
                            // earlier onStart.
                            llBanner.removeAllViews();
                        }
                    }

                    // Closing the banner changes no views.
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLoaded(View adView) {
                        if (llBanner != null) {
                            tvBannerAd.setVisibility(View.GONE);
                            llBanner.setVisibility(View.VISIBLE);
                            // Clearing before addView means a reload on a later onStart replaces
                            // the previous banner instead of stacking a second one.
                            llBanner.removeAllViews();
                            llBanner.addView(adView);
                        }
                    }
                }, adsDataModel.getAccountNo(), from);
    }

    /**
     * Appends 14 hard-coded entries from newest to oldest (year "2021" down to "2008"), and the
     * adapter shows them in that order. Years are stored as strings. The list is never cleared
     * first, so each extra call would append another full copy; initViews calls it once per
     * onCreate.
     */
    public final void loadWinnerData() {
        WinnerModel cskWin_20 = new WinnerModel();
        cskWin_20.setTeamName("Chennai Super Kings");
        cskWin_20.setVenue("Dubai");
        cskWin_20.setYear("2021");
        winners.add(cskWin_20);
        WinnerModel miWin_20 = new WinnerModel();
        miWin_20.setTeamName("Mumbai Indians");
        miWin_20.setVenue("Dubai");
        miWin_20.setYear("2020");
        winners.add(miWin_20);
        WinnerModel miWin_19 = new WinnerModel();
        miWin_19.setTeamName("Mumbai Indians");
        miWin_19.setVenue("Hyderabad");
        miWin_19.setYear("2019");
        winners.add(miWin_19);
        WinnerModel cskWin_18 = new WinnerModel();
        cskWin_18.setTeamName("Chennai Super Kings");
        cskWin_18.setVenue("Mumbai");
        cskWin_18.setYear("2018");
        winners.add(cskWin_18);
        WinnerModel miWin_17 = new WinnerModel();
        miWin_17.setTeamName("Mumbai Indians");
        miWin_17.setVenue("Hyderabad");
        miWin_17.setYear("2017");
        winners.add(miWin_17);
        WinnerModel shWon_16 = new WinnerModel();
        shWon_16.setTeamName("Sunrisers Hyderabad");
        shWon_16.setVenue("Bangalore");
        shWon_16.setYear("2016");
        winners.add(shWon_16);
        WinnerModel miWon_15 = new WinnerModel();
        miWon_15.setTeamName("Mumbai Indians");
        miWon_15.setVenue("Kolkata");
        miWon_15.setYear("2015");
        winners.add(miWon_15);
        WinnerModel kkrWon_14 = new WinnerModel();
        kkrWon_14.setTeamName("Kolkata Knight Riders");
        kkrWon_14.setVenue("Bangalore");
        kkrWon_14.setYear("2014");
        winners.add(kkrWon_14);
        WinnerModel miWon_13 = new WinnerModel();
        miWon_13.setTeamName("Mumbai Indians");
        miWon_13.setVenue("Kolkata");
        miWon_13.setYear("2013");
        winners.add(miWon_13);
        WinnerModel kkrWon_12 = new WinnerModel();
        kkrWon_12.setTeamName("Kolkata Knight Riders");
        kkrWon_12.setVenue("Chennai");
        kkrWon_12.setYear("2012");
        winners.add(kkrWon_12);
        WinnerModel cskWon_11 = new WinnerModel();
        cskWon_11.setTeamName("Chennai Super Kings");
        cskWon_11.setVenue("Chennai");
        cskWon_11.setYear("2011");
        winners.add(cskWon_11);
        WinnerModel cskWon_10 = new WinnerModel();
        cskWon_10.setTeamName("Chennai Super Kings");
        cskWon_10.setVenue("Mumbai");
        cskWon_10.setYear("2010");
        winners.add(cskWon_10);
        WinnerModel ccWon_09 = new WinnerModel();
        ccWon_09.setTeamName("Deccan Chargers");
        ccWon_09.setVenue("Johhanesburg");
        ccWon_09.setYear("2009");
        winners.add(ccWon_09);
        WinnerModel rrWon_08 = new WinnerModel();
        rrWon_08.setTeamName("Rajasthan Royals");
        rrWon_08.setVenue("Mumbai");
        rrWon_08.setYear("2008");
        winners.add(rrWon_08);
    }

    /**
     * Makes the back arrow behave like the system back button.
     */
    public final void setupBackButton() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Binds views, wires navigation and attaches the list adapter.
     */
    public final void initViews() {
        setupBackButton();

        tvNativeAd = findViewById(R.id.tvNativeAd);
        tvBannerAd = findViewById(R.id.tvBannerAd);

        winnersRecyclerView = findViewById(R.id.rvStatsPoints);

        rlSmallNativeAds = findViewById(R.id.rlSmallNativeAds);
        llBanner = findViewById(R.id.llBanner);


        llSmallMainSelection = findViewById(R.id.llSmallMainSelection);
        // nativeAdContainer and flPlaceholder are searched inside llSmallMainSelection, so that
        // view must be found first or these lookups throw.
        nativeAdContainer = llSmallMainSelection.findViewById(R.id.nativeAdContainer);
        flPlaceholder = llSmallMainSelection.findViewById(R.id.flPlaceholder);


        findViewById(R.id.ivBackArrow).setOnClickListener(view -> {
            onBackPressed();
        });
        // Runs before setAdapter, so the RecyclerView is prepared before it receives data.
        AppUtils.setupRecyclerView(activity, winnersRecyclerView);

        // The data is filled before the adapter is built, so the adapter starts with all 14
        // entries.
        loadWinnerData();
        WinnerAdapter adapter = new WinnerAdapter(activity, winners);
        winnersRecyclerView.setAdapter(adapter);
    }

    /**
     * Lets code without an implicit outer reference, such as the listener in showExitAd, call
     * displayNativeAd on a given instance.
     */
    public static void callDisplayNativeAd(WinnerActivity activity, int placementId, String from) {
        activity.displayNativeAd(placementId, from);
    }

}
