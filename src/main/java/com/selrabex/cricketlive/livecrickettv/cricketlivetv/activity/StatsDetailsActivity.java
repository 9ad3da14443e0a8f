/*
 * Shows the player ranking for one stat category chosen in StatsActivity. initViews reads the
 * StatsModel passed as the "model" extra, fills the title and column headers from it, and, when
 * the network is available, calls loadStateInfo. loadStateInfo builds the URL from a decrypted
 * base plus the category's identify and enqueues it with Retrofit. It parses the body as a JSON
 * array of StateInfoModel with Gson and gives the list, with the StatsModel, to
 * StatsDetailsAdapter. A network failure, a non-2xx reply, an empty body, or a body that cannot be
 * read or is not a JSON array each close the progress dialog and show the same alert. The ad
 * methods toggle the native, banner and label views just as in StatsActivity.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import cricket.ui.adapters.StatsDetailsAdapter;
import lib.app.main.base.core.ui.BaseActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StateInfoModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StatsModel;
import lib.app.main.base.core.network.ApiClient;
import lib.app.main.base.core.network.ApiService;
import lib.app.main.base.core.crypto.EncryptedUrlHelper;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description This activity shows the player rankings of one stats category
 */
public class StatsDetailsActivity extends BaseActivity {
    public Activity activityContext;
    /**
     * Replaced with a new list on every successful response, not appended to, so reloading never
     * mixes two results.
     */
    public List<StateInfoModel> stateInfoList = new ArrayList<>();
    public LinearLayout bannerLayout;
    public FrameLayout placeholderLayout;
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout smallNativeAdsLayout;
    public View smallMainSelectionView;
    public RecyclerView pointsRecycler;
    /**
     * Bound in initTitle, which must run before initViews sets its text.
     */
    public TextView titleText;

    public TextView nativeAdText;
    public TextView bannerAdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats_details);
        // Assigned before initViews, which uses it for resources, the recycler setup and the
        // network check.
        activityContext = StatsDetailsActivity.this;
        initViews();
    }

    public final void initViews() {
        nativeAdText = findViewById(R.id.tvNativeAd);
        bannerAdText = findViewById(R.id.tvBannerAd);
        // Must come before the model is read, because titleText is bound here.
        initTitle();
        TextView tvType = findViewById(R.id.tvType);
        TextView tvLabelFirst = findViewById(R.id.tvLabelFirst);
        TextView tvLabelSecond = findViewById(R.id.tvLabelSecond);
        TextView tvLabelThird = findViewById(R.id.tvLabelThird);
        TextView tvLabelFourth = findViewById(R.id.tvLabelFourth);
        pointsRecycler = findViewById(R.id.rvStatsPoints);
        smallNativeAdsLayout = findViewById(R.id.rlSmallNativeAds);
        bannerLayout = findViewById(R.id.llBanner);
        smallMainSelectionView = findViewById(R.id.llSmallMainSelection);
        nativeAdContainer = smallMainSelectionView.findViewById(R.id.nativeAdContainer);
        placeholderLayout = smallMainSelectionView.findViewById(R.id.flPlaceholder);
        // Replaces the identical listener set in initTitle. Both call onBackPressed.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
        AppUtils.setupRecyclerView(activityContext, pointsRecycler);
        // Without a "model" extra, or when it deserializes to null, the headers keep their layout
        // defaults, no request is sent and the list stays empty.
        Intent intent = getIntent();
        if (intent.hasExtra("model")) {
            // Works because StatsActivity.onStatClick puts the StatsModel as a Serializable under
            // this key.
            StatsModel statsModel = (StatsModel) intent.getSerializableExtra("model");
            if (statsModel != null) {
                titleText.setText(statsModel.getTitle());
                tvType.setText(statsModel.getType());
                tvLabelFirst.setText(statsModel.getLabelFirst());
                tvLabelSecond.setText(statsModel.getLabelSecond());
                //Handle best bowling stats in details page
                if (statsModel.getTitle().equalsIgnoreCase(activityContext.getString(R.string.best_bowling))) {
                    // Reached only for the best-bowling category. Its title is matched
                    // case-insensitively against the same string resource StatsActivity used, and
                    // because that row defines only two labels, both trailing headers are hidden.
                    tvLabelThird.setVisibility(View.GONE);
                    tvLabelFourth.setVisibility(View.GONE);
                } else {
                    tvLabelThird.setText(statsModel.getLabelThird());
                    tvLabelFourth.setText(statsModel.getLabelFourth());
                }
                // When this check fails, loadStateInfo is never called and the screen shows only
                // the headers.
                if (AppUtils.isNetworkAvailable(activityContext, true, false)) {
                    loadStateInfo(statsModel);
                }
            }
        }
    }

    /**
     * @param statsModel load state info from given stats model
     *                   it used api calling and handle response
     */
    public final void loadStateInfo(StatsModel statsModel) {
        // The dialog opens before the request. Every callback path closes it first, including
        // onFailure.
        AppUtils.showProgressDialog(activityContext, activityContext.getResources().getString(R.string.loading));
        // The identify is appended directly, with no separator or encoding, and then a fixed
        // seriesId parameter follows. For the "lowestEcon" category, the URL ends with
        // "lowestEcon&seriesId=3472".
        String url = EncryptedUrlHelper.decryptUrl(Constants.getBaseUrlStats(),Constants.getEncryptionKey())+ statsModel.getIdentify() + "&seriesId=3472";
        // enqueue runs the call asynchronously. On Android, Retrofit delivers these callbacks on
        // the main thread, so they can update views directly.
        ApiClient.getClient().create(ApiService.class).getStats(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                AppUtils.hideProgressDialog();
                AppUtils.showAlertDialog(activityContext, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Closed before any branching so that every success or error path dismisses the
                // dialog.
                AppUtils.hideProgressDialog();
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            // Reads the whole body as one string. An IOException from this read
                            // falls into the catch below and shows the alert.
                            String jsonString = responseBody.string();
                            // The body must be a top-level JSON array. Any other shape throws
                            // JSONException, and like a failed read it shows the alert.
                            JSONArray jsonArray = new JSONArray(jsonString);
                            stateInfoList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Create a new instance of StateInfoModel for each JSON object
                                StateInfoModel stateInfoModel = new Gson().fromJson(jsonObject.toString(), StateInfoModel.class);
                                stateInfoList.add(stateInfoModel);
                            }
                            // A new adapter is set on each successful load. An empty JSON array
                            // produces an empty list with no alert. The StatsModel is passed along
                            // with the rows.
                            StatsDetailsAdapter adapter = new StatsDetailsAdapter(activityContext, stateInfoList, statsModel);
                            pointsRecycler.setAdapter(adapter);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            AppUtils.showAlertDialog(activityContext, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                        }
                    } else {
                        AppUtils.showAlertDialog(activityContext, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }
                } else {
                    AppUtils.showAlertDialog(activityContext, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            }
        });
    }

    /**
     * Binds the title view and the back arrow. initViews calls it before it sets any header text.
     */
    public final void initTitle() {
        titleText = findViewById(R.id.tvMainTitle);
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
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
     * Loads a native ad into placeholderLayout. Only a successful load goes on to showNativeAd;
     * failures and closes are just logged.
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
                        showNativeAd(adsIdentify, Constants.TAG_MAIN);
                    }
                },
                adsIdentify,
                placeholderLayout,
                screenName
        );
    }

    /**
     * On failure or close the ad views are hidden and the label is shown; on load it is the
     * reverse. Exactly one of the two is visible after any callback.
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
     * A failed banner hides and empties the layout and shows its label. A loaded banner replaces
     * the layout's contents, so repeated onStart calls leave at most one banner in it.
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
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            }
        }, adsDataModel.getAccountNo(), screenName);
    }
}
