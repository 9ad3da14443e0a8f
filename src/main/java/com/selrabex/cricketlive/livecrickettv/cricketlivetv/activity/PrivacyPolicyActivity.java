package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.view.CustomTextView;

import modules.ads.manager.InterstitialAdManager;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {
    public static ProgressDialog loadingDialog;
    public Activity activity;
    public CustomTextView titleView;
    public WebView webView;
    public ImageView backArrow;

    /**
     * Static nested class with no outer instance, which is why the dialog it dismisses is held in
     * a static field.
     */
    public static class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is dismissed 500 ms after the page starts loading, not when it finishes.
            // This relies on initViews having created loadingDialog before loadUrl.
            // A screen closed before then has released the dialog already.
            new Handler().postDelayed(() -> {
                if (PrivacyPolicyActivity.loadingDialog != null)
                    PrivacyPolicyActivity.loadingDialog.dismiss();
            }, 500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL keeps every followed link inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }


    public final void setupListeners() {
        this.backArrow.setOnClickListener(this);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initViews() {
        this.webView = this.findViewById(R.id.webView);
        // The header views are found first, so setupListeners has the back arrow offline too.
        this.backArrow = this.findViewById(R.id.ivBackArrow);
        this.titleView = this.findViewById(R.id.tvMainTitle);
        this.titleView.setText(R.string.privacy_policy);
        // With no connection, or no policy URL in the saved config, the method returns before the
        // policy page is requested.
        if (!AppUtils.isNetworkAvailable(activity, true, true) || AppPreferences.getAdvertiseConfig() == null || AppPreferences.getAdvertiseConfig().getPp() == null)
            return;

        try {
            loadingDialog = new ProgressDialog(this.activity);
            loadingDialog.setMessage(this.getString(R.string.please_wait));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.webView.setWebViewClient(new PolicyWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);

        // The stored privacy policy URL was checked above, so requireNonNull passes it on.
        this.webView.loadUrl(Objects.requireNonNull(AppPreferences.getAdvertiseConfig().getPp()));
    }

    @Override
    public void onBackPressed() {

        if(AppPreferences.getAdvertiseConfig() != null && AppPreferences.getAdvertiseConfig().getBack()) {
            // The interstitial is shown only when the back flag is set and the ad counter equals
            // the stored counter value. finish is then deferred to onAdClosed, so the activity
            // closes after the ad. In every other case it closes immediately.
            if (AppUtils.getBackPressCount(activity) ==
                    AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
                final AdsDataModel inters = AdsDataProvider.getInterstitialAdData();
                InterstitialAdManager.getInstance().showInterstitialAd(activity, inters.getAccountType(), inters.getId(), inters.getAccountNo(), new InterstitialAdManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed(String type)
                    {
                        finish();
                    }
                }, true, true, Constants.TAG_MAIN);
            }
            else
            {
                finish();
            }
        }
        else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackArrow:
                onBackPressed();
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        this.activity = this;
        this.initViews();
        this.setupListeners();

    }

    @Override
    public void onDestroy() {
        // The static dialog is dismissed and dropped with the screen, so it keeps no closed activity.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        final AdsDataModel inters = AdsDataProvider.getInterstitialAdData();
        // The interstitial is preloaded on every start so that onBackPressed can show it.
        InterstitialAdManager.getInstance().loadInterstitialAd(activity, inters.getAccountType(), inters.getId(), inters.getAccountNo(), true, Constants.TAG_MAIN);
    }
}
