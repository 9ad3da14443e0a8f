/*
 * Wraps one private preferences file: numbers are stored directly, and the ad config and the last
 * chosen match are stored as Gson JSON under fixed keys. Every method goes through the field that
 * init sets, so init must run before anything else.
 */
package lib.app.main.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

/**
 * The app's stored values in one SharedPreferences file. Objects are kept as Gson JSON. The
 * Application hands in its context through init before any screen starts.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "cricket_live_tv";
    private static final String KEY_ADVERTISE_CONFIG = "advertise_config";
    private static final String KEY_COMPLETED_MATCH = "completed_match";

    /**
     * Null until init runs, so any call made before it throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveInt(String key, int value) {
        // apply writes to disk in the background, but the new value is visible to the next read at
        // once.
        preferences.edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * A primitive, so a Long counter compared to it with == is unboxed, not compared by reference.
     */
    public static long getLong(String key) {
        // Returns 0 for a key that was never saved, so a counter starts from 0 and an unsaved
        // interval reads as 0.
        return preferences.getLong(key, 0);
    }

    public static void saveAdvertiseConfig(AdvertiseNewModel config) {
        preferences.edit().putString(KEY_ADVERTISE_CONFIG, new Gson().toJson(config)).apply();
    }

    /**
     * The config the splash screen saved, or null before the first successful fetch.
     */
    public static AdvertiseNewModel getAdvertiseConfig() {
        // Gson gives null for a null string, which is how a missing config comes back as null.
        return new Gson().fromJson(preferences.getString(KEY_ADVERTISE_CONFIG, null), AdvertiseNewModel.class);
    }

    public static void saveCompletedMatch(CompletedMatchesModel match) {
        // There is one slot only, so saving a match replaces the one saved before.
        preferences.edit().putString(KEY_COMPLETED_MATCH, new Gson().toJson(match)).apply();
    }

    /**
     * The match a list row saved last, or null when none was.
     */
    public static CompletedMatchesModel getCompletedMatch() {
        return new Gson().fromJson(preferences.getString(KEY_COMPLETED_MATCH, null), CompletedMatchesModel.class);
    }
}
