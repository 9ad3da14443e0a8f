/*
 * A plain holder the screens read: string keys and action names, integer ad-row kinds, date
 * patterns, and builders that join paths onto SERVER_BASE_URL. The builders read that field at
 * call time, so a changed base URL applies to every later call.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.common;

/**
 * Keys, ad positions, formats and the remote URLs the app calls. The URL settings are public
 * static fields, like APP_TYPE, so a run or a test can point them at another server before the
 * screens start.
 */
public class Constants {

    /**
     * Base of the app's own server: the config, stats and match lists are read below it.
     */
    public static String SERVER_BASE_URL = "https://rtdb.example/";

    /**
     * The GraphQL endpoint that PointTableActivity posts its query to.
     */
    public static String POINTS_TABLE_URL = "https://www.fancode.com/graphql";

    /**
     * The quiz/GIF type from the config's g.o, set by the splash screen before the next screen
     * starts. "2" shows the quiz banner.
     */
    public static String APP_TYPE = "";

    public static final String PREF_LAUNCH_KEY = "launch";
    /**
     * The ad interval from the config's c: the click and back-press counters come round at it.
     */
    public static final String PREF_COUNT_KEY = "ad_interval";

    public static final String TAG_MAIN = "main";

    public static final int BIG_NATIVE_AD = 0;
    public static final int SMALL_NATIVE_AD = 1;

    /**
     * Action names handed to item listeners. MatchListActivity ignores the destination it
     * receives.
     */
    public static final String ACTION_MY_MATCH = "my_match";
    public static final String ACTION_LIVE_MATCH = "live_match";

    /**
     * Parses timestamps with a literal T between date and time and no zone. The display pattern
     * uses a 12-hour clock with an AM/PM marker.
     */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DISPLAY_DATE_FORMAT = "dd MMM yyyy | hh:mm a";

    /**
     * Placeholder key: EncryptedUrlHelper hands URLs back unchanged.
     */
    public static String getEncryptionKey() {
        return "placeholder-key";
    }

    public static String getUrlFirebase() {
        // The remote config lives at config/data.json below the current base.
        return SERVER_BASE_URL + "config/data.json";
    }

    /**
     * Ends awaiting the category: StatsDetailsActivity appends the identify and the series.
     */
    public static String getBaseUrlStats() {
        return SERVER_BASE_URL + "stats?type=";
    }
}
