/*
 * Builds a fixed list of batting and bowling stat categories, shows it in a RecyclerView through
 * StatsAdapter, and opens StatsDetailsActivity with the tapped category. onCreate binds the views
 * and fills the list once. onStart runs each time the screen becomes visible, including on return
 * from the details screen. When ads are enabled it requests a small native ad, a banner ad and an
 * interstitial; otherwise it only hides the native-ad label. The ad callbacks switch the native
 * container, the banner layout and their text labels between visible and gone, so those views must
 * already be bound, which holds because onCreate always runs before onStart.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import cricket.ui.adapters.StatsAdapter;
import lib.app.main.base.core.ui.BaseActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StatsModel;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description This activity lists the batting and bowling stats categories
 */
public class StatsActivity extends BaseActivity implements StatsAdapter.StatsClickListener {
    /**
     * Set to this in onCreate before initViews. It serves as the Context for resources, Intents
     * and the ad managers, and is null until then.
     */
    public Activity activityContext;
    /**
     * Rows in display order. Each header row is followed by its categories. buildStatsList only
     * appends, so a second call would add every row again.
     */
    public List<StatsModel> statsList = new ArrayList<>();
    public LinearLayout bannerLayout;
    public FrameLayout placeholderLayout;
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout smallNativeAdsLayout;
    public View smallMainSelectionView;
    public RecyclerView statsRecycler;

    /**
     * Shown while no native ad is displayed and hidden once one loads; bannerAdText plays the same
     * role for the banner.
     */
    public TextView nativeAdText;
    public TextView bannerAdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up its views, or every findViewById
        // returns null.
        setContentView(R.layout.activity_stats);
        // Must be assigned before initViews, because buildStatsList reads string resources through
        // this field.
        activityContext = this;
        initViews();
    }

    /**
     * Binds every view the ad callbacks later touch, then builds the list and attaches the
     * adapter. The list has to be filled before the adapter is created, because the adapter
     * receives statsList itself.
     */
    public final void initViews() {
        setupBackButton();
        nativeAdText = findViewById(R.id.tvNativeAd);
        bannerAdText = findViewById(R.id.tvBannerAd);
        statsRecycler = findViewById(R.id.rvPoints);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        bannerLayout = findViewById(R.id.llBanner);
        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        // The native ad container and its placeholder are looked up inside the included selection
        // view, not the activity root. If llSmallMainSelection were absent, these two calls would
        // throw a NullPointerException.
        nativeAdContainer = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = smallMainSelectionView.findViewById(R.id.flPlaceholder);
        // This replaces the listener set by setupBackButton, since a view keeps only one click
        // listener. Both listeners call onBackPressed, so the behaviour is unchanged.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());

        AppUtils.setupRecyclerView(activityContext, statsRecycler);
        buildStatsList();
        // The activity is passed as StatsAdapter.StatsClickListener, so row taps arrive in
        // onStatClick.
        StatsAdapter adapter = new StatsAdapter(statsList, this);
        statsRecycler.setAdapter(adapter);
    }

    public final void setupBackButton() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Appends 16 rows: a batting header, eight batsman categories, a wickets header and six bowler
     * categories. Each category row carries identify, which StatsDetailsActivity appends to its
     * request URL. It also carries type and up to four column labels, which become the details
     * screen's column headers.
     */
    public final void buildStatsList() {
        StatsModel batting = new StatsModel();
        batting.setTitle(activityContext.getResources().getString(R.string.batting));
        // Header rows set only a title and header=true. They carry no type or labels.
        batting.setHeader(true);
        statsList.add(batting);

        StatsModel mostRuns = new StatsModel();
        mostRuns.setTitle(activityContext.getResources().getString(R.string.most_runs));
        // Used verbatim in the details request URL: "mostRuns" produces base +
        // "mostRuns&seriesId=3472". Changing this string changes which ranking is fetched.
        mostRuns.setIdentify("mostRuns");
        // Batting rows take their type from a string resource, so it follows the device locale.
        // The bowling rows below use the literal "Bowler".
        mostRuns.setType(activityContext.getResources().getString(R.string.batsman));
        // The first through fourth labels appear in that order as the details screen's column
        // headers.
        mostRuns.setLabelFirst("M");
        mostRuns.setLabelSecond("I");
        mostRuns.setLabelThird("R");
        mostRuns.setLabelFourth("Avg");
        mostRuns.setHeader(false);
        statsList.add(mostRuns);

        StatsModel highestScore = new StatsModel();
        highestScore.setTitle(activityContext.getResources().getString(R.string.highest_score));
        highestScore.setIdentify("highestScore");
        highestScore.setType(activityContext.getResources().getString(R.string.batsman));
        highestScore.setLabelFirst("HS");
        highestScore.setLabelSecond("Balls");
        highestScore.setLabelThird("SR");
        highestScore.setLabelFourth("Vs");
        highestScore.setHeader(false);
        statsList.add(highestScore);

        StatsModel bestBattingAverage = new StatsModel();
        bestBattingAverage.setTitle(activityContext.getResources().getString(R.string.best_batting_average));
        bestBattingAverage.setIdentify("highestAvg");
        bestBattingAverage.setType(activityContext.getResources().getString(R.string.batsman));
        bestBattingAverage.setLabelFirst("M");
        bestBattingAverage.setLabelSecond("I");
        bestBattingAverage.setLabelThird("R");
        bestBattingAverage.setLabelFourth("Avg");
        bestBattingAverage.setHeader(false);
        statsList.add(bestBattingAverage);

        StatsModel bestBattingStrikeRate = new StatsModel();
        bestBattingStrikeRate.setTitle(activityContext.getResources().getString(R.string.best_batting_strike_rate));
        bestBattingStrikeRate.setIdentify("highestSr");
        bestBattingStrikeRate.setType(activityContext.getResources().getString(R.string.batsman));
        bestBattingStrikeRate.setLabelFirst("M");
        bestBattingStrikeRate.setLabelSecond("I");
        bestBattingStrikeRate.setLabelThird("R");
        bestBattingStrikeRate.setLabelFourth("SR");
        bestBattingStrikeRate.setHeader(false);
        statsList.add(bestBattingStrikeRate);

        StatsModel mostHundreds = new StatsModel();
        mostHundreds.setTitle(activityContext.getResources().getString(R.string.most_hundreds));
        mostHundreds.setIdentify("mostHundreds");
        mostHundreds.setType(activityContext.getResources().getString(R.string.batsman));
        mostHundreds.setLabelFirst("M");
        mostHundreds.setLabelSecond("I");
        mostHundreds.setLabelThird("R");
        mostHundreds.setLabelFourth("100s");
        mostHundreds.setHeader(false);
        statsList.add(mostHundreds);

        StatsModel mostFifties = new StatsModel();
        mostFifties.setTitle(activityContext.getResources().getString(R.string.most_fifties));
        mostFifties.setIdentify("mostFifties");
        mostFifties.setType(activityContext.getResources().getString(R.string.batsman));
        mostFifties.setLabelFirst("M");
        mostFifties.setLabelSecond("I");
        mostFifties.setLabelThird("R");
        mostFifties.setLabelFourth("50s");
        mostFifties.setHeader(false);
        statsList.add(mostFifties);

        StatsModel mostFours = new StatsModel();
        mostFours.setTitle(activityContext.getResources().getString(R.string.most_fours));
        mostFours.setIdentify("mostFours");
        mostFours.setType(activityContext.getResources().getString(R.string.batsman));
        mostFours.setLabelFirst("M");
        mostFours.setLabelSecond("I");
        mostFours.setLabelThird("R");
        mostFours.setLabelFourth("4s");
        mostFours.setHeader(false);
        statsList.add(mostFours);

        StatsModel mostSixes = new StatsModel();
        mostSixes.setTitle(activityContext.getResources().getString(R.string.most_sixes));
        mostSixes.setIdentify("mostSixes");
        mostSixes.setType(activityContext.getResources().getString(R.string.batsman));
        mostSixes.setLabelFirst("M");
        mostSixes.setLabelSecond("I");
        mostSixes.setLabelThird("R");
        mostSixes.setLabelFourth("6s");
        mostSixes.setHeader(false);
        statsList.add(mostSixes);

        StatsModel wickets = new StatsModel();
        wickets.setTitle(activityContext.getResources().getString(R.string.wickets));
        wickets.setIdentify("Wickets");
        wickets.setHeader(true);
        statsList.add(wickets);

        StatsModel mostWickets = new StatsModel();
        mostWickets.setTitle(activityContext.getResources().getString(R.string.most_wickets));
        mostWickets.setIdentify("mostWickets");
        // Shown unchanged in the details screen's type header.
        mostWickets.setType("Bowler");
        mostWickets.setLabelFirst("M");
        mostWickets.setLabelSecond("O");
        mostWickets.setLabelThird("W");
        mostWickets.setLabelFourth("Avg");
        mostWickets.setHeader(false);
        statsList.add(mostWickets);

        StatsModel bestBowlingAverage = new StatsModel();
        bestBowlingAverage.setTitle(activityContext.getResources().getString(R.string.best_bowling_average));
        bestBowlingAverage.setIdentify("lowestAvg");
        bestBowlingAverage.setType("Bowler");
        bestBowlingAverage.setLabelFirst("M");
        bestBowlingAverage.setLabelSecond("O");
        bestBowlingAverage.setLabelThird("W");
        bestBowlingAverage.setLabelFourth("Avg");
        bestBowlingAverage.setHeader(false);
        statsList.add(bestBowlingAverage);

        StatsModel bestBowling = new StatsModel();
        // StatsDetailsActivity hides its third and fourth column headers when the title equals
        // this same string resource. That is why this row sets only two labels.
        bestBowling.setTitle(activityContext.getResources().getString(R.string.best_bowling));
        bestBowling.setIdentify("bestBowlingInnings");
        bestBowling.setType("Bowler");
        // Only two labels are set here. The third and fourth keep whatever default StatsModel has.
        bestBowling.setLabelFirst("Vs");
        bestBowling.setLabelSecond("BBI");
        bestBowling.setHeader(false);
        statsList.add(bestBowling);

        StatsModel mostFiveWickets = new StatsModel();
        mostFiveWickets.setTitle(activityContext.getResources().getString(R.string.most_5_wickets_haul));
        mostFiveWickets.setIdentify("mostFiveWickets");
        mostFiveWickets.setType("Bowler");
        mostFiveWickets.setLabelFirst("M");
        mostFiveWickets.setLabelSecond("O");
        mostFiveWickets.setLabelThird("W");
        mostFiveWickets.setLabelFourth("5wkts");
        mostFiveWickets.setHeader(false);
        statsList.add(mostFiveWickets);

        StatsModel bestEconomy = new StatsModel();
        bestEconomy.setTitle(activityContext.getResources().getString(R.string.best_economy));
        bestEconomy.setIdentify("lowestEcon");
        bestEconomy.setType("Bowler");
        bestEconomy.setLabelFirst("M");
        bestEconomy.setLabelSecond("O");
        bestEconomy.setLabelThird("W");
        bestEconomy.setLabelFourth("Eco");
        bestEconomy.setHeader(false);
        statsList.add(bestEconomy);

        StatsModel bestStrikeRate = new StatsModel();
        bestStrikeRate.setTitle(activityContext.getResources().getString(R.string.best_bowling_strike_rate));
        bestStrikeRate.setIdentify("lowestSr");
        bestStrikeRate.setType("Bowler");
        bestStrikeRate.setLabelFirst("M");
        bestStrikeRate.setLabelSecond("O");
        bestStrikeRate.setLabelThird("W");
        bestStrikeRate.setLabelFourth("SR");
        bestStrikeRate.setHeader(false);
        statsList.add(bestStrikeRate);
    }

    @Override
    public void onStatClick(StatsModel statsModel) {
        startActivity(new Intent(activityContext, StatsDetailsActivity.class).putExtra("model", statsModel));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppUtils.isAdsEnabled()) {
            nativeAdText.setVisibility(View.VISIBLE);
            showNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
            showBannerAd(Constants.TAG_MAIN);
            AdsDataModel interstitialAdData = AdsDataProvider.getInterstitialAdData();
            InterstitialAdManager.getInstance().loadInterstitialAd(activityContext, interstitialAdData.getAccountType(), interstitialAdData.getId(), interstitialAdData.getAccountNo(), true, Constants.TAG_MAIN);
            showExitAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
        } else {
            nativeAdText.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a native ad into placeholderLayout through AdManager.loadNativeAd. When that load
     * succeeds, it calls showNativeAd to display the ad. A failed or closed load is only logged
     * and leaves the views unchanged.
     */
    public final void showExitAd(final int adsIdentify, String screenName) {
        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(adsIdentify);
        AdManager.getInstance().loadNativeAd(
                activityContext,
                adsDataModel.getAccountType(),
                adsDataModel.getId(),
                new AdManager.AdEventListener() {
                    @Override
                    public void onAdFailed(String resp) {
                        Log.e("Ads Exit Dlg==>", "" + resp);
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(" Ads Exit Dlg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Ads Exit Dlg==>", "" + msg);
                        // Passes Constants.TAG_MAIN rather than the screenName argument.
                        showNativeAd(adsIdentify, Constants.TAG_MAIN);
                    }
                },
                adsIdentify,
                placeholderLayout,
                screenName
        );
    }

    /**
     * Asks AdManager to display a native ad in nativeAdContainer. After any callback, either the
     * two ad views are visible and the label is gone, or the reverse. A failure and a close leave
     * the same state: no ad, label shown.
     */
    public final void showNativeAd(int adsIdentify, String screenName) {
        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(adsIdentify);
        AdManager.getInstance().showNativeAd(
                activityContext,
                adsDataModel.getAccountType(),
                adsIdentify,
                new AdManager.AdEventListener() {
                    @Override
                    public void onAdFailed(String resp) {
                        smallMainSelectionView.setVisibility(View.GONE);
                        smallNativeAdsLayout.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Display Native_Ads=AA_D_STATS=>", "" + resp);
                    }

                    @Override
                    public void onAdClosed() {
                        smallMainSelectionView.setVisibility(View.GONE);
                        smallNativeAdsLayout.setVisibility(View.GONE);
                        nativeAdText.setVisibility(View.VISIBLE);
                        Log.e("Resmeg ==>", "Close fb Yes");
                    }

                    @Override
                    public void onAdLoaded(String msg) {
                        Log.e("Display Nativ Ads==>", "" + msg);
                        smallMainSelectionView.setVisibility(View.VISIBLE);
                        smallNativeAdsLayout.setVisibility(View.VISIBLE);
                        nativeAdText.setVisibility(View.GONE);
                    }
                },
                nativeAdContainer,
                placeholderLayout,
                screenName
        );
    }

    /**
     * Requests a banner with the account type, size, id and account number from AdsDataProvider.
     * Whichever callback fires decides whether the banner layout or its label is shown.
     */
    public final void showBannerAd(String screenName) {
        AdsDataModel adsDataModel = AdsDataProvider.getBannerAdData();
        BannerAdManager.getInstance().loadBannerAd(activityContext, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAdManager.BannerAdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                Log.e("Error banner", errMsg);
                if (bannerLayout != null) {
                    bannerAdText.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.GONE);
                    // Clears any banner left from an earlier onStart so that the hidden layout
                    // holds no stale ad.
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
                    // onStart can deliver a banner more than once, so the layout is emptied before
                    // adding. This keeps at most one banner view in it.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            }
        }, adsDataModel.getAccountNo(), screenName);
    }
}
