/*
 * Robolectric tests of the two hub screens and the exit screen. They check which screen each
 * button starts, back navigation, the click and back-press counters that gate the interstitial,
 * the quiz banner that APP_TYPE switches, and the ad slots with and without a saved config.
 * Interstitial shows are counted from the log lines the ad manager writes, so the tests clear the
 * log before the part they measure.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.ComSeriesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.LiveMatchesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.MatchScreenActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.PointTableActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.SelectScreenActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.StatsActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.TrendingAppsActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.UpcomingMatchesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.VenueActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.WinnerActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import lib.app.main.base.core.util.AppUtils;
import modules.ads.manager.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HubScreensTest extends AppTestSupport {

    /**
     * Builds the screen through setup, so it is created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String clickAndGetNext(Activity hub, int buttonId) {
        hub.findViewById(buttonId).performClick();
        // Takes the started intent off the queue; a click that starts nothing makes this throw
        // NullPointerException.
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    private static long interstitialShows() {
        // Counts the log lines under the InterstitialAdManager tag whose message starts with
        // "show".
        return ShadowLog.getLogsForTag("InterstitialAdManager").stream().filter(log -> log.msg.startsWith("show")).count();
    }

    @Test
    public void categoryHubButtonsOpenTheirScreens() throws Exception {
        saveConfig();
        SelectScreenActivity hub = open(SelectScreenActivity.class);

        assertEquals(MatchScreenActivity.class.getName(), clickAndGetNext(hub, R.id.btnMatches));
        assertEquals(PointTableActivity.class.getName(), clickAndGetNext(hub, R.id.btnPointTable));
        assertEquals(StatsActivity.class.getName(), clickAndGetNext(hub, R.id.btnStats));
        assertEquals(VenueActivity.class.getName(), clickAndGetNext(hub, R.id.btnVenue));
        assertEquals(WinnerActivity.class.getName(), clickAndGetNext(hub, R.id.btnWinner));
    }

    @Test
    public void matchHubButtonsOpenTheirLists() throws Exception {
        saveConfig();
        MatchScreenActivity hub = open(MatchScreenActivity.class);

        assertEquals(UpcomingMatchesActivity.class.getName(), clickAndGetNext(hub, R.id.btnUpcomingMatches));
        assertEquals(LiveMatchesActivity.class.getName(), clickAndGetNext(hub, R.id.btnLiveMatches));
        assertEquals(ComSeriesActivity.class.getName(), clickAndGetNext(hub, R.id.btnCompletedMatches));
    }

    @Test
    public void backFromEitherHubLandsOnTheExitScreenWithTheTaskCleared() throws Exception {
        saveConfig();
        // Both hubs have the same back behaviour, and each is checked on a new instance.
        for (Class<? extends Activity> screen : java.util.List.of(SelectScreenActivity.class, MatchScreenActivity.class)) {
            Activity hub = open(screen);
            hub.findViewById(R.id.ivBackArrow).performClick();
            assertEquals(TrendingAppsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
            // Starting the exit screen also finishes the hub.
            assertTrue(hub.isFinishing());
        }
    }

    @Test
    public void exitScreenBackClosesIt() {
        TrendingAppsActivity exit = open(TrendingAppsActivity.class);
        exit.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(exit.isFinishing());

        exit = open(TrendingAppsActivity.class);
        // The arrow and the system back both finish the screen; each is checked on its own
        // instance, because a finished activity is not reused.
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void countersComeRoundAtTheConfiguredInterval() throws Exception {
        // With interval 3, clicks count 1, 2, 3 and then come round to 1, 2.
        saveConfig("\"c\": 3", "\"c\": 3");
        Activity hub = open(TrendingAppsActivity.class);
        for (long expected : new long[]{1, 2, 3, 1, 2}) {
            assertEquals(expected, AppUtils.getClickCount(hub).longValue());
        }
        // The back-press counter has its own key, so after the five clicks it still starts at 1.
        assertEquals(1, AppUtils.getBackPressCount(hub).longValue());

        // With interval 0 every count is above it, so each call returns 1.
        saveConfig("\"c\": 3", "\"c\": 0");
        assertEquals(1, AppUtils.getClickCount(hub).longValue());
        assertEquals(1, AppUtils.getClickCount(hub).longValue());
    }

    @Test
    public void clickGateShowsTheInterstitialOnlyAtTheInterval() throws Exception {
        saveConfig();
        SelectScreenActivity hub = open(SelectScreenActivity.class);
        // Clears the log so that only the clicks below are counted.
        ShadowLog.clear();

        // With the stub's interval, the first two clicks still start the screen but show no
        // interstitial.
        clickAndGetNext(hub, R.id.btnStats);
        clickAndGetNext(hub, R.id.btnStats);
        assertEquals(0, interstitialShows());
        // The third click reaches the interval and shows one interstitial; the fourth starts the
        // count again.
        assertEquals(StatsActivity.class.getName(), clickAndGetNext(hub, R.id.btnStats));
        assertEquals(1, interstitialShows());
        clickAndGetNext(hub, R.id.btnStats);
        assertEquals(1, interstitialShows());
    }

    @Test
    public void backGateShowsTheInterstitialOnlyWithTheBackFlagAtTheInterval() throws Exception {
        // Interval 1 puts every back press at the interval.
        saveConfig("\"c\": 3", "\"c\": 1");
        ShadowLog.clear();
        open(MatchScreenActivity.class).onBackPressed();
        assertEquals(1, interstitialShows());

        // Each saveConfig starts again from the stub's text, so here only the back flag differs
        // from the stub.
        saveConfig("\"back\": true", "\"back\": false");
        ShadowLog.clear();
        open(MatchScreenActivity.class).onBackPressed();
        assertEquals(0, interstitialShows());
    }

    @Test
    public void quizBannerShowsOnTypeTwoOnlyAndOpensThePrimaryUrl() throws Exception {
        saveConfig();
        // These static settings stay set until something changes them again.
        AdConfig.primaryUrl = "https://quiz.example/play";
        Constants.APP_TYPE = "2";
        for (Class<? extends Activity> screen : java.util.List.of(SelectScreenActivity.class, MatchScreenActivity.class)) {
            Activity hub = open(screen);
            View banner = hub.findViewById(R.id.rlADGIF);
            // Type 2 shows the banner on both hubs, and a tap opens primaryUrl with a view intent.
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.performClick();
            Intent opened = shadowOf(hub).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://quiz.example/play", opened.getDataString());
        }

        // Type 1 hides the banner on both hubs.
        Constants.APP_TYPE = "1";
        assertEquals(View.GONE, open(SelectScreenActivity.class).findViewById(R.id.rlADGIF).getVisibility());
        assertEquals(View.GONE, open(MatchScreenActivity.class).findViewById(R.id.rlADGIF).getVisibility());
    }

    @Test
    public void adSlotsShowTheAdsOnceAConfigIsSaved() throws Exception {
        saveConfig();
        SelectScreenActivity hub = open(SelectScreenActivity.class);

        // With a saved config, both native layouts and one banner view show, and the ad text views
        // stay gone.
        assertEquals(View.VISIBLE, hub.nativeAdsLayout.getVisibility());
        assertEquals(View.VISIBLE, hub.smallNativeAdsLayout.getVisibility());
        assertEquals(View.GONE, hub.bigNativeAdText.getVisibility());
        assertEquals(View.GONE, hub.nativeAdText.getVisibility());
        assertEquals(1, hub.bannerContainer.getChildCount());
        assertEquals(View.GONE, hub.bannerAdText.getVisibility());
    }

    @Test
    public void adsAreOffWithoutAConfig() {
        // With no config saved, the text views and the native layout stay gone, the banner and
        // placeholder stay empty, no interstitial is logged and nothing is started.
        ShadowLog.clear();
        MatchScreenActivity hub = open(MatchScreenActivity.class);

        assertEquals(View.GONE, hub.bigNativeAdText.getVisibility());
        assertEquals(View.GONE, hub.nativeAdText.getVisibility());
        assertEquals(View.GONE, hub.nativeAdsLayout.getVisibility());
        assertEquals(0, ((LinearLayout) hub.findViewById(R.id.llBanner)).getChildCount());
        assertEquals(0, hub.placeholderLayout.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAdManager").isEmpty());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
