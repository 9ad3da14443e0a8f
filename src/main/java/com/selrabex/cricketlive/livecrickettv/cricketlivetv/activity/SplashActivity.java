/*
 * Opens the app: locks portrait, starts the two ad SDKs, fetches the advertising config and leaves
 * after a fixed delay. A successful response is stored in AppPreferences, sets the interstitial
 * count and optional URLs in AdConfig, may preload an interstitial, and calls scheduleNavigation
 * through goToNextScreenStatic. After splashDelayMillis the handler either shows the interstitial
 * and moves on when it closes, or moves on at once. The target is GetStartActivity or
 * SelectScreenActivity, chosen by the config's start flag. A failed fetch shows an alert instead,
 * and onDestroy drops any pending move.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;

import modules.ads.manager.InterstitialAdManager;
import modules.ads.manager.config.AdConfig;
import lib.app.main.base.core.crypto.EncryptedUrlHelper;
import lib.app.main.base.core.network.ApiClient;
import lib.app.main.base.core.network.ApiService;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppLogger;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    public GifImageView gifImageView;
    public Activity activity;

    /**
     * Kept so onCreate can set system UI flags on its decor view.
     */
    public Window window;
    /**
     * Runs the delayed navigation; what it still holds when the splash is destroyed is dropped.
     */
    public final Handler navigationHandler = new Handler(Looper.getMainLooper());
    /**
     * Public and static, so a change affects every later scheduleNavigation call; at 6000 the
     * splash waits six seconds after a successful response.
     */
    public static int splashDelayMillis = 6000; // Delay before leaving the splash screen

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        window = getWindow();

        // Draw content behind the status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        activity = this;
        gifImageView = findViewById(R.id.gifImgView);

        // Stores 1 under PREF_LAUNCH_KEY on each launch, overwriting any earlier value.
        AppPreferences.saveInt(Constants.PREF_LAUNCH_KEY, 1);

        // The completion callback is empty, so the fetch below does not wait for initialisation.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AudienceNetworkAds.initialize(activity);
        // permitAll lifts StrictMode's thread checks, so disk or network work on the main thread
        // is neither reported nor penalised.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Without a network nothing is fetched, and scheduleNavigation is reached only from a
        // successful response. The no-connection alert's OK then closes the splash, as the
        // failure alerts' OK does.
        if (AppUtils.isNetworkAvailable(activity, true, true)) {
            fetchAdvertiseConfig();
        }
    }

    public final void fetchAdvertiseConfig() {
        String encryptedUrl = EncryptedUrlHelper.encryptUrl("https://rtdb.example/config/data.json", Constants.getEncryptionKey());
        Log.e("23/2 -- \n ", encryptedUrl);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The request address is decrypted from getUrlFirebase with the same key; Retrofit
        // delivers the callbacks on the main thread, so the alerts and navigation can touch the
        // UI.
        apiService.fetchData(EncryptedUrlHelper.decryptUrl(Constants.getUrlFirebase(), Constants.getEncryptionKey())).enqueue(new Callback<AdvertiseNewModel>() {
            @Override
            public void onFailure(Call<AdvertiseNewModel> call, Throwable t) {
                t.printStackTrace();
                AppUtils.showAlertDialog(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

            @Override
            public void onResponse(Call<AdvertiseNewModel> call, Response<AdvertiseNewModel> response) {
                if (response.isSuccessful()) {
                    AdvertiseNewModel responseModel = response.body();

                    if (responseModel != null) {
                        AppPreferences.saveAdvertiseConfig(responseModel);
                        // The config's c value becomes the count that SelectScreenActivity
                        // compares its click and back counts against.
                        AppPreferences.saveLong(Constants.PREF_COUNT_KEY, responseModel.getC());

                        // Each URL replaces the AdConfig value only when it is non-empty and
                        // valid; otherwise the earlier value stays.
                        if (!AppUtils.isEmpty(responseModel.getPr()) && AppUtils.isValidUrl(responseModel.getPr())) {
                            AdConfig.primaryUrl = responseModel.getPr();
                        }
                        if (!AppUtils.isEmpty(responseModel.getQu()) && AppUtils.isValidUrl(responseModel.getQu())) {
                            AdConfig.queryUrl = responseModel.getQu();
                        }
                        if (!AppUtils.isEmpty(responseModel.getMg()) && AppUtils.isValidUrl(responseModel.getMg())) {
                            AdConfig.messageUrl = responseModel.getMg();
                        }
                        // With the splash flag on, an interstitial is preloaded now so
                        // scheduleNavigation can show it after the delay.
                        if (responseModel.getSplash()) {
                            AppLogger.log("05/03 responseModel.getSplash() -=-==->", responseModel.getSplash() + "");
                            AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                            InterstitialAdManager.getInstance().loadInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), true, Constants.TAG_MAIN);
                        } else {
                            AppLogger.log("05/03 ELSELESE -=-==->", responseModel.getSplash() + "");
                        }
                        // This only schedules the move; APP_TYPE is set on the next line, well
                        // before the delayed runnable opens the screen that reads it.
                        goToNextScreenStatic(SplashActivity.this);
                        Constants.APP_TYPE = AppPreferences.getAdvertiseConfig().getG().getO();
                    } else {
                        AppUtils.showAlertDialog(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }
                } else {
                    AppUtils.showAlertDialog(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            }
        });
    }


    public final void scheduleNavigation() {
        navigationHandler.postDelayed(() -> {
            // Reads the saved config rather than the response, so the choice uses what
            // fetchAdvertiseConfig stored.
            if (AppPreferences.getAdvertiseConfig().getSplash()) {
                AdsDataModel adsDataModel = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), adsDataModel.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String message) {
                        // A true start flag leads to GetStartActivity and a false one to
                        // SelectScreenActivity; both get the extra from=1, and finish keeps back
                        // from returning to the splash.
                        Intent intent = AppPreferences.getAdvertiseConfig().getStart() ? new Intent(activity, GetStartActivity.class) : new Intent(activity, SelectScreenActivity.class);
                        startActivity(intent.putExtra("from", "1"));
                        finish();
                    }
                }, true, false, Constants.TAG_MAIN);
            } else {
                Intent intent = AppPreferences.getAdvertiseConfig().getStart() ? new Intent(activity, GetStartActivity.class) : new Intent(activity, SelectScreenActivity.class);
                startActivity(intent.putExtra("from", "1"));
                finish();
            }
        }, splashDelayMillis);
    }

    @Override
    public void onDestroy() {
        // Leaving the splash during the delay cancels the navigation and lets the activity go.
        navigationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static bridge called from the response callback; it only schedules, and the move happens
     * after the delay.
     */
    public static void goToNextScreenStatic(SplashActivity activity) {
        activity.scheduleNavigation();
    }
}
