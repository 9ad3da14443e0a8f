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
import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.Data;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.Group;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.InteractivePoints;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.PointTableModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.Team;

import modules.ads.manager.AdManager;
import modules.ads.manager.BannerAdManager;
import modules.ads.manager.InterstitialAdManager;
import cricket.ui.adapters.PointsTableAdapter;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class PointTableActivity extends BaseActivity {
    public Activity activity;
    public RecyclerView pointsList;
    public LinearLayout bannerLayout;
    public NativeAdLayout nativeAdContainer;
    public TextView nativeAdView,  bannerAdView;
    public FrameLayout placeholderLayout;
    public View smallMainSelection;
    public RelativeLayout smallNativeAdLayout;
    public TextView teamView;
    public TextView playedView;
    public TextView winsView;
    public TextView lossesView;
    public TextView noResultView;
    public TextView netRunRateView;
    public TextView pointsView;
    /**
     * Static entry point used by the exit-ad callback to start a native ad load for the same index
     * and label on the given activity.
     */
    public static void launchNativeAd(final PointTableActivity activity, final int adIndex, final String label) {
        activity.loadNativeAd(adIndex, label);
    }

    /**
     * Loading exit ad
     *
     * @param adIndex index of the ad in AdsDataProvider class
     */
    public final void loadExitAd(final int adIndex, final String label) {
        AdsDataModel adsData = AdsDataProvider.getNativeAdData(adIndex);

        // The exit ad shares placeholderLayout with the small native ad. Once it loads, a regular
        // native ad load is started for the same index.
        AdManager.getInstance().loadNativeAd(activity, adsData.getAccountType(), adsData.getId(), new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(final String error) {
                Log.e( "Ads Exit Dlg==>", error + "");
            }

            @Override
            public void onAdClosed() {
                Log.e( " Ads Exit Dlg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(final String type) {
                Log.e( "Ads Exit Dlg==>", type + "");
                launchNativeAd(PointTableActivity.this, adIndex, Constants.TAG_MAIN);
            }
        }, adIndex, placeholderLayout, label);
    }


    /**
     * Loading native ad
     *
     * @param adIndex index of the ad in AdsDataProvider class
     */
    public final void loadNativeAd(final int adIndex, final String label) {
        AdsDataModel adsData = AdsDataProvider.getNativeAdData(adIndex);

        // The small native ad layout and the nativeAdView text are kept mutually exclusive. Load
        // shows the ad and hides the text; failure or close does the reverse.
        AdManager.getInstance().showNativeAd(activity, adsData.getAccountType(), adIndex, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(final String error) {
                smallMainSelection.setVisibility(View.GONE);
                smallNativeAdLayout.setVisibility(View.GONE);
                nativeAdView.setVisibility(View.VISIBLE);

                Log.e( "Display Native_Ads=AA_D_STATS=>", error + "");
            }

            @Override
            public void onAdClosed() {
                smallMainSelection.setVisibility(View.GONE);
                smallNativeAdLayout.setVisibility(View.GONE);
                nativeAdView.setVisibility(View.VISIBLE);

                Log.e( "Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void onAdLoaded(final String type) {
                Log.e("Display Nativ Ads==>", type + "");
                smallMainSelection.setVisibility(View.VISIBLE);
                smallNativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdView.setVisibility(View.GONE);
            }
        }, nativeAdContainer, placeholderLayout, label);
    }

    /**
     * Loading banner ad
     */
    public final void loadBannerAd(final String label) {
        final AdsDataModel adsData = AdsDataProvider.getBannerAdData();
        // This runs on every onStart. removeAllViews before addView keeps a single banner in
        // bannerLayout instead of stacking one per start.
        BannerAdManager.getInstance().loadBannerAd(activity, adsData.getAccountType(), adsData.getAddSize(), adsData.getId(), new BannerAdManager.BannerAdListener() {
            @Override
            public void onAdFailed(final String error) {
                Log.e("Error banner", error);
                // The failure path also clears any earlier banner, so the text view is shown in
                // its place.
                if (bannerLayout != null) {
                    bannerAdView.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded(final View adView) {
                if (bannerLayout != null) {
                    bannerAdView.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.VISIBLE);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            }
        }, adsData.getAccountNo(), label);
    }

    /**
     * Views are looked up in dependency order. nativeAdContainer and placeholderLayout are found
     * inside smallMainSelection, so it must be bound first.
     */
    public final void bindViews() {
        this.nativeAdView = this.findViewById(R.id.tvNativeAd);
        this.bannerAdView = this.findViewById(R.id.tvBannerAd);
        this.findViewById(R.id.ivBackArrow).setOnClickListener(v -> {
            onBackPressed();
        });
        this.pointsList = this.findViewById(R.id.rvPoints);
        smallNativeAdLayout = findViewById(R.id.rlSmallNativeAds);
        bannerLayout = this.findViewById(R.id.llBanner);
        smallMainSelection = this.findViewById(R.id.llSmallMainSelection);
        nativeAdContainer = smallMainSelection.findViewById(R.id.nativeAdContainer);
        placeholderLayout = smallMainSelection.findViewById(R.id.flPlaceholder);
        this.teamView = this.findViewById(R.id.tvTeam);
        this.playedView = this.findViewById(R.id.tvP);
        this.winsView = this.findViewById(R.id.tvW);
        this.lossesView = this.findViewById(R.id.tvL);
        this.noResultView = this.findViewById(R.id.tvNR);
        this.netRunRateView = this.findViewById(R.id.tvNRR);
        this.pointsView = this.findViewById(R.id.tvPTS);
        AppUtils.setupRecyclerView(PointTableActivity.this, pointsList);
        // The table is fetched only when a connection is available. Otherwise the list stays empty
        // and the header texts keep their layout defaults. This uses activity, which onCreate
        // assigns before calling bindViews.
        if(AppUtils.isNetworkAvailable(activity, true, false))
        {
            fetchPointTable();
        }
    }

    /**
     * Fetches the points table from the GraphQL endpoint set in Constants and shows the first group.
     */
    public final void fetchPointTable(){
        AppUtils.showProgressDialog(activity, activity.getResources().getString(R.string.loading));
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("application/json");
        // The GraphQL query requests title, headers, groups with their teams, and glossary
        // details. The filter ids in the variables select which table the response contains.
        RequestBody body = RequestBody.create("{\"query\":\"query interactivePointsTableSegment($filter: SegmentFilter!) { interactivePoints: interactivePointsV2(filter: $filter) { title headers groups { teams { pointsRowValues isQualified matchScheduleDetails { resultHeaders resultRows { isWinner isCompleted matchId values } } } groupName } isGrouped glossoryDetails { note title subTitle glossoryValues { key value } } lastUpdated }}\",\"variables\":{\"filter\":{\"collectionId\":1358696,\"segmentId\":8018}},\"operationName\":\"interactivePointsTableSegment\"}", mediaType);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Constants.POINTS_TABLE_URL);
        requestBuilder.method("POST", body);
        requestBuilder.addHeader("authority", "www.fancode.com");
        requestBuilder.addHeader("pragma", "no-cache");
        requestBuilder.addHeader("cache-control", "no-cache");
        requestBuilder.addHeader("deviceid", "MacIntel");
        requestBuilder.addHeader("strict-transport-security", "max-age=31536000; includeSubDomains");
        requestBuilder.addHeader("guestid", "YOUR_GUEST_ID");
        requestBuilder.addHeader("expcapability", "true");
        requestBuilder.addHeader("source", "fc-web");
        requestBuilder.addHeader("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36");
        requestBuilder.addHeader("content-type", "application/json");
        requestBuilder.addHeader("fc-pathname", "/tour/cricket/icc-women%E2%80%99s-cricket-world-cup-2022/1358696?source=schedule&slug=matches");
        requestBuilder.addHeader("accept", "application/json, text/plain, /");
        requestBuilder.addHeader("x-xss-protection", "1; mode=block");
        requestBuilder.addHeader("sec-ch-ua-mobile", "?0");
        requestBuilder.addHeader("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"");
        requestBuilder.addHeader("x-content-type-options", "nosniff");
        requestBuilder.addHeader("userexptoken", "YOUR_USER_EXP_TOKEN");
        requestBuilder.addHeader("sec-ch-ua-platform", "\"macOS\"");
        requestBuilder.addHeader("origin", "https://www.fancode.com");
        requestBuilder.addHeader("sec-fetch-site", "same-origin");
        requestBuilder.addHeader("sec-fetch-mode", "cors");
        requestBuilder.addHeader("sec-fetch-dest", "empty");
        requestBuilder.addHeader("referer", "https://www.fancode.com/");
        requestBuilder.addHeader("accept-language", "en-US,en;q=0.9,hi;q=0.8,gu;q=0.7");
        requestBuilder.addHeader("cookie", "YOUR_COOKIE");
        Request request = requestBuilder.build();

        // The call runs on its own thread, since Android refuses network I/O on the main thread.
        // What it answers is shown back on the main thread.
        new Thread(() -> {
            // execute() is OkHttp's synchronous call. It returns only once the response has
            // arrived or an IOException is thrown. The response is closed on every status.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null)
                {
                    // The body can be read only once, so it is kept in resString for both logging and
                    // parsing.
                    String resString = response.body().string();
                    runOnUiThread(() -> {
                        // The progress dialog is hidden on success, on a non-success status and on
                        // IOException, so each of these paths closes it.
                        AppUtils.hideProgressDialog();
                        if(resString!=null && resString.trim().length()>0)
                        {
                            Log.e("TAG__", "pointTableFind: " + resString);
                            PointTableModel pointTableModel = new Gson().fromJson(resString, PointTableModel.class);

                            if (pointTableModel != null && pointTableModel.getData() !=null) {
                                Data data = pointTableModel.getData();
                                if (data != null && data.getInteractivePoints()!=null) {
                                    InteractivePoints iPoints = data.getInteractivePoints();
                                    if (iPoints != null && iPoints.getHeaders() != null) {
                                        List<String> header = iPoints.getHeaders();
                                        if (header != null && header.size() > 0) {
                                            // Index 0 of the headers is never shown. Indices 1 to 7 map to
                                            // team, played, wins, losses, no result, net run rate and
                                            // points. Each is guarded, so a shorter list sets only the
                                            // columns present. For example, a size of 4 fills team, played
                                            // and wins.
                                            if (header.size() > 1)
                                                this.teamView.setText(header.get(1));
                                            if (header.size() > 2)
                                                this.playedView.setText(header.get(2));
                                            if (header.size() > 3)
                                                this.winsView.setText(header.get(3));
                                            if (header.size() > 4)
                                                this.lossesView.setText(header.get(4));
                                            if (header.size() > 5)
                                                this.noResultView.setText(header.get(5));
                                            if (header.size() > 6)
                                                this.netRunRateView.setText(header.get(6));
                                            if (header.size() > 7)
                                                this.pointsView.setText(header.get(7));
                                        }

                                        List<Group> groups = iPoints.getGroups();
                                        // Only the first group is shown, even when the response holds
                                        // several groups. With no groups, no adapter is set.
                                        if (groups != null && groups.size() > 0) {
                                            List<Team> teams = groups.get(0).getTeams();
                                            PointsTableAdapter pointsTableAdapter = new PointsTableAdapter(activity, teams);
                                            this.pointsList.setAdapter(pointsTableAdapter);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                else
                {
                    runOnUiThread(AppUtils::hideProgressDialog);
                }
            } catch (IOException e) {
                runOnUiThread(AppUtils::hideProgressDialog);
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table);
        this.activity = this;
        this.bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppUtils.isAdsEnabled()) {
            // nativeAdView is shown as a placeholder until the native ad's onAdLoaded hides it.
            // Every ad load here runs again each time the activity starts.
            this.nativeAdView.setVisibility(View.VISIBLE);
            loadNativeAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
            loadBannerAd(Constants.TAG_MAIN);

            AdsDataModel adsData = AdsDataProvider.getInterstitialAdData();
            // The interstitial is only loaded here, not shown, so it is ready before any later
            // show call.
            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsData.getAccountType(), adsData.getId(), adsData.getAccountNo(), true, Constants.TAG_MAIN);
            loadExitAd(Constants.SMALL_NATIVE_AD, Constants.TAG_MAIN);
        } else {
            this.nativeAdView.setVisibility(View.GONE);
        }
    }
}
