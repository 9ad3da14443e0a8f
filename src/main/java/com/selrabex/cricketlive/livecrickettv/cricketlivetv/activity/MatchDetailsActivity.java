/*
 * Shows the details of one completed match read from AppPreferences, with native, banner and
 * interstitial ads around it. onCreate wires the header, copies the stored match into string and
 * list fields, and then binds those fields to views in initViews. onStart, which Android runs
 * after onCreate, requests the ads and relies on the views that initViews found. Each native
 * request goes through showExitNativeAd, whose success callback calls loadNativeAd to swap the
 * native container with its placeholder text. A back press either finishes at once or first shows
 * an interstitial and finishes when it closes.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import modules.ads.manager.config.AdConfig;
import cricket.ui.adapters.TeamNameAdapter;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MatchDetailsActivity extends BaseActivity {

    public Activity activity;
    /**
     * All view and data fields are public and filled during onCreate; the ad callbacks read the
     * view fields, so those stay null until initViews has run.
     */
    public TextView dateView, matchNameView, timeView, venueView, team1View, team2View;
    public LinearLayout bannerLayout, teamPlayersLayout;
    public RecyclerView team1Recycler, team2Recycler;
    /**
     * Stays null when AppPreferences holds no completed match; the string fields then keep their
     * empty defaults and the player lists stay empty.
     */
    public CompletedMatchesModel match=null;
    public ArrayList<String> team1Players = new ArrayList<>(), team2Players = new ArrayList<>();
    /**
     * The empty-string defaults let initViews call setText with no null checks when no match is
     * stored.
     */
    public String team1 ="", team2 = "", time = "", matchName = "", venue = "", date = "";
    public TeamNameAdapter team1Adapter, team2Adapter;
    /**
     * Placeholder texts: each is made visible when its ad fails or closes and hidden when the ad
     * loads.
     */
    public TextView bannerAdText, nativeAdText;
    public NativeAdLayout nativeAdLayout;
    /**
     * Container of the native ad; nativeAdLayout and placeholderLayout are looked up inside it.
     */
    public View mainSelectionView;
    public FrameLayout placeholderLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupHeader and initViews, because both look up views in
        // it.
        setContentView(R.layout.activity_match_details);
        activity = MatchDetailsActivity.this;
        setupHeader();
        // Must run before initViews, which copies these fields into the TextViews and adapters;
        // swapping the two calls would bind the empty defaults.
        loadMatchDetails();
        initViews();
    }

    public final void loadMatchDetails(){
        match = AppPreferences.getCompletedMatch();
        if(match != null) {
            matchName = match.getMatchName();
            date = match.getDate();
            time = match.getTime();
            venue = match.getVenue();
            team1 = match.getTeam1();
            team2 = match.getTeam2();
            // initViews passes these list references to the adapters, so reassigning the fields
            // afterwards does not change what the adapters were given.
            team1Players = match.getTeam1Player();
            team2Players = match.getTeam2Player();
        }
    }


    /**
     * Requests a native ad for the given position into placeholderLayout. The listener only logs
     * failure and close. On a successful load it calls loadNativeAd with Constants.TAG_MAIN rather
     * than the placementId passed here.
     */
    public final void showExitNativeAd(int position, String placementId) {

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
                    // Hands over to loadNativeAd, which sets view visibility from its own
                    // callbacks.
                    loadNativeAd(position, Constants.TAG_MAIN);
                }

            }, position, placeholderLayout, placementId);
        }
    }



    /**
     * Asks AdManager to show the native ad for this position in nativeAdLayout. A load makes
     * mainSelectionView visible and hides nativeAdText, while failure and close do the reverse, so
     * after any callback exactly one of the ad container and its placeholder text is shown.
     */
    public final void loadNativeAd(int position, String placementId) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), position, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {

                mainSelectionView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Display Nativ Ads==>", "" + error);

            }

            @Override
            public void onAdClosed() {

                mainSelectionView.setVisibility(View.GONE);
                nativeAdText.setVisibility(View.VISIBLE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                mainSelectionView.setVisibility(View.VISIBLE);
                nativeAdText.setVisibility(View.GONE);
            }
        }, nativeAdLayout, placeholderLayout, placementId);
    }

    /**
     * Loads a banner with the account type, size, id and account number from
     * AdsDataProvider.getBannerAdData, passing placementId along.
     */
    public final void loadBannerAd(String adsId,String placementId) {
        AdsDataModel adsDataModel = AdsDataProvider.getBannerAdData();
        BannerAdManager.getInstance().loadBannerAd(activity, adsDataModel.getAccountType(), adsDataModel.getAddSize(), adsDataModel.getId(), new BannerAdManager.BannerAdListener() {
            @Override
            public void onAdFailed(String error) {
                Log.e("Error banner", error);
                // On failure the placeholder text takes the banner's place and any banner view
                // added earlier is removed.
                if (bannerLayout != null){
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
                    // Clearing first keeps at most one banner view in the layout if this callback
                    // fires again.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            }
        }, adsDataModel.getAccountNo(), placementId);


    }

    public final void setupHeader() {
        // The back arrow goes through onBackPressed, so it follows the same interstitial rule as
        // the system back key.
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        // The GIF header ad appears only when Constants.APP_TYPE is non-empty and equals
        // "2", ignoring case. Any other value leaves it as the layout defines it.
        if (!AppUtils.isEmpty(Constants.APP_TYPE)) {
            if (Constants.APP_TYPE.equalsIgnoreCase("2")) {
                findViewById(R.id.rlADGIF).setVisibility(View.VISIBLE);
                GifImageView gifImageView = findViewById(R.id.givQuize);
                gifImageView.setImageResource(AdConfig.getGifResource());
                gifImageView.setVisibility(View.VISIBLE);
                findViewById(R.id.rlADGIF).setOnClickListener(view -> {
                    // Tapping opens AdConfig.primaryUrl with an ACTION_VIEW intent, handled by
                    // whichever app the system resolves.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.primaryUrl)));
                });
            }
        }
    }

    /**
     * Finds the views, attaches a vertical list for each team, fills the header texts from the
     * fields set by loadMatchDetails, and caches the native-ad views that the ad callbacks change.
     */
    public final void initViews() {
        nativeAdText = findViewById(R.id.tvNativeAd);
        bannerAdText = findViewById(R.id.tvBannerAd);
        bannerLayout = findViewById(R.id.llBanner);
        teamPlayersLayout = findViewById(R.id.llTeamPlayersName);
        team1Recycler = findViewById(R.id.rvTeamMemberName1);
        team1Recycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        team1Adapter = new TeamNameAdapter(activity, team1Players);
        team1Recycler.setAdapter(team1Adapter);
        team2Recycler = findViewById(R.id.rvTeamMemberName2);
        team2Recycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        team2Adapter = new TeamNameAdapter(activity, team2Players);
        team2Recycler.setAdapter(team2Adapter);


        dateView = findViewById(R.id.tvDate);
        matchNameView = findViewById(R.id.tvMatchName);
        timeView = findViewById(R.id.tvTime);
        venueView = findViewById(R.id.tvVenue);
        team1View = findViewById(R.id.tvTeam1);
        team2View = findViewById(R.id.tvTeam2);

        matchNameView.setText(matchName);
        dateView.setText(date);
        timeView.setText(time);
        venueView.setText(venue);
        team1View.setText(team1);
        team2View.setText(team2);

        // The players section is hidden when either list is empty. For example, 11 names for team1
        // and none for team2 hides both lists. This also happens when no match is stored.
        if(team1Players.size() == 0 || team2Players.size() == 0){
            teamPlayersLayout.setVisibility(View.GONE);
        }

        mainSelectionView = findViewById(R.id.llMainSelection);
        // Looked up inside mainSelectionView rather than the whole activity, so the ids resolve to
        // this container's children.
        nativeAdLayout = mainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = mainSelectionView.findViewById(R.id.flPlaceholder);

    }

    @Override
    public void onBackPressed() {

        // The interstitial shows only when an advertise config exists, its back flag is true, and
        // AppUtils.getBackPressCount equals the long stored under PREF_COUNT_KEY. For a stored 3,
        // the ad appears only when the count reads 3; in every other case the activity finishes at
        // once.
        if (AppPreferences.getAdvertiseConfig() != null && AppPreferences.getAdvertiseConfig().getBack()
                && AppUtils.getBackPressCount(activity) == AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(),
                    new InterstitialAdManager.InterstitialAdListener() {
                        @Override
                        public void onAdClosed(String message) {
                            // finish waits for the ad's close callback, so this screen stays
                            // underneath until the interstitial is dismissed.
                            finish();
                        }
                    }, true, true, Constants.TAG_MAIN);
        } else {
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen requests the ads again. The native
        // placeholder text is shown first and replaced once loadNativeAd reports a load.
        if (AppUtils.isAdsEnabled()) {
            nativeAdText.setVisibility(View.VISIBLE);

            loadNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);

            loadBannerAd(Constants.TAG_MAIN, Constants.TAG_MAIN);

            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
            // Requests an interstitial with the same account data that onBackPressed later passes
            // to showInterstitialAd.
            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.TAG_MAIN);

            // Starts the load-then-show chain: on success, showExitNativeAd calls loadNativeAd a
            // second time.
            showExitNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);


        } else {
            // With ads disabled nothing is requested and the native placeholder text is hidden.
            nativeAdText.setVisibility(View.GONE);
        }
    }


}
