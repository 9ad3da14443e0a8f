/*
 * Robolectric tests start the splash screen from the app's launcher intent and let it fetch its
 * remote config from the test server. They then check which screen it opens, what it saves to
 * preferences and to the static ad settings, and whether the interstitial is loaded and shown.
 * They also cover the alerts shown on a failed call or when offline. launch builds and resumes the
 * activity, and nextScreen waits for the saved config and then for the splash delay before reading
 * the started intent, so navigation asserts need both waits. AdConfig, Constants and
 * ShadowAlertDialog are static, so values set in one phase carry into the next unless reset.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.GetStartActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.SelectScreenActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.SplashActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import lib.app.main.base.core.util.AppPreferences;
import modules.ads.manager.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    private SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails the test if the manifest's launcher entry stops pointing at the splash activity,
        // before any behaviour is checked.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Lets the config answer arrive and the splash delay pass; returns the screen the splash opened.
     */
    private Intent nextScreen(SplashActivity splash) throws InterruptedException {
        // The config is saved off the main thread, so waiting for it first makes the delay below
        // start after the fetch has completed.
        idleUntil(() -> AppPreferences.getAdvertiseConfig() != null);
        // Advances the main looper's fake clock by exactly the splash delay, so work the splash
        // scheduled for that delay runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelayMillis));
        // Returns null when nothing was started; reading the intent also removes it from the
        // shadow.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Counts log lines under the interstitial manager's tag whose message starts with the action
     * word; ShadowLog keeps earlier entries, so callers clear it first.
     */
    private static int interstitialLogs(String action) {
        return (int) ShadowLog.getLogsForTag("InterstitialAdManager").stream().filter(log -> log.msg.startsWith(action)).count();
    }

    @Test
    public void launcherStartsSplashWithItsLayout() {
        assertNotNull(launch().findViewById(R.id.gifImgView));
    }

    @Test
    public void savesConfigAndOpensGetStartWhenStartIsOn() throws Exception {
        // The default config stub has start on, so the splash is expected to open the get-start
        // screen.
        SplashActivity splash = launch();
        Intent next = nextScreen(splash);

        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
        assertEquals(server.getBaseUrl() + "privacy.html", AppPreferences.getAdvertiseConfig().getPp());
        assertEquals(3, AppPreferences.getLong(Constants.PREF_COUNT_KEY));
        // These ad URLs and the app type are static fields, so their new values stay in place for
        // later tests unless reset.
        assertEquals("https://quiz.example/play", AdConfig.primaryUrl);
        assertEquals("https://quiz.example/query", AdConfig.queryUrl);
        assertEquals("https://quiz.example/message", AdConfig.messageUrl);
        assertEquals("2", Constants.APP_TYPE);
    }

    @Test
    public void opensCategoryHubWhenStartIsOff() throws Exception {
        // Serves a copy of the config with its start flag turned off; that alone should switch the
        // target screen.
        serveOnly("config/data.json", stubFile("config/data.json", "\"start\": true", "\"start\": false"));

        assertEquals(SelectScreenActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
    }

    @Test
    public void splashFlagPreloadsAndShowsTheInterstitial() throws Exception {
        // Clearing first makes the counts cover only this launch.
        ShadowLog.clear();
        nextScreen(launch());
        assertEquals(1, interstitialLogs("load"));
        assertEquals(1, interstitialLogs("show"));

        ShadowLog.clear();
        // Second launch with the splash flag off: a screen must still open, but with no
        // interstitial load or show logged.
        serveOnly("config/data.json", stubFile("config/data.json", "\"splash\": true", "\"splash\": false"));
        assertNotNull(nextScreen(launch()));
        assertEquals(0, interstitialLogs("load"));
        assertEquals(0, interstitialLogs("show"));
    }

    @Test
    public void emptyOrInvalidUrlsKeepTheOldAdConfigValues() throws Exception {
        // Seeds known old values, so a kept value can be told apart from one the config overwrote.
        AdConfig.primaryUrl = "https://old.example/primary";
        AdConfig.queryUrl = "https://old.example/query";
        AdConfig.messageUrl = "https://old.example/message";
        // The primary URL becomes empty and the query URL becomes malformed, while the message URL
        // stays valid, so only the message URL is expected to change.
        serveOnly("config/data.json", stubFile("config/data.json", "https://quiz.example/play", "")
                .replace("https://quiz.example/query", "not a url"));

        nextScreen(launch());
        assertEquals("https://old.example/primary", AdConfig.primaryUrl);
        assertEquals("https://old.example/query", AdConfig.queryUrl);
        assertEquals("https://quiz.example/message", AdConfig.messageUrl);
    }

    @Test
    public void failedCallOrErrorStatusShowsTheAlertAndStays() throws Exception {
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong_try_agains);

        // Serving only some other file makes the config request come back with an error status
        // rather than a body.
        serveOnly("other.json", "{}");
        SplashActivity notFound = launch();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(wrong, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        // Points the base URL at a port with no listener, so this launch fails on the connection
        // itself instead of on a status.
        Constants.SERVER_BASE_URL = "http://127.0.0.1:1/";
        SplashActivity unreachable = launch();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(wrong, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Even after the full delay, neither failed launch may open a screen or save a config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelayMillis));
        assertNull(shadowOf(notFound).getNextStartedActivity());
        assertNull(shadowOf(unreachable).getNextStartedActivity());
        assertNull(AppPreferences.getAdvertiseConfig());
    }

    @Test
    public void offlineFetchesNothingAndShowsTheNoConnectionAlert() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the app treats the device as offline and should not attempt
        // the fetch.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = launch();
        // No idleUntil here: nothing is fetched, so only the delay is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelayMillis));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_connection), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The alert's positive button is what finishes the splash; until it is clicked the
        // activity stays.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheDelayOpensNoScreen() throws Exception {
        // Built without the launcher intent; the config still loads, so only the teardown below
        // decides the outcome.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> AppPreferences.getAdvertiseConfig() != null);
        // Destroying before the delay ends checks that the pending navigation does not fire for a
        // dead activity.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelayMillis));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
