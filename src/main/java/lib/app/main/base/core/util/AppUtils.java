/*
 * Helpers the screens share. The progress dialog lives in one static slot, so showing a new one
 * first dismisses the old one. The two ad counters keep their running value in preferences and
 * wrap at the interval saved under PREF_COUNT_KEY. Dates are rewritten with English month names,
 * and a string that fails to parse passes through unchanged.
 */
package lib.app.main.base.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers the screens share: network check, dialogs, list setup, the ad counters and formats.
 */
public class AppUtils {

    private static final String KEY_CLICK_COUNT = "click_count";
    private static final String KEY_BACK_PRESS_COUNT = "back_press_count";

    private static ProgressDialog progressDialog;

    /**
     * Whether a connection is up. Without one and with showAlert, the no-connection alert shows;
     * finish closes the activity when it is dismissed.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showAlert, boolean finish) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no connection.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isConnected();
        if (!available && showAlert) {
            showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.no_internet_connection), finish);
        }
        return available;
    }

    /**
     * An alert with an OK button; finish closes the activity when OK is pressed.
     */
    public static void showAlertDialog(Activity activity, String title, String message, boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void showProgressDialog(Activity activity, String message) {
        // Only one dialog is tracked, so the previous one is dismissed first rather than left on
        // screen with no reference to it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next call starts fresh.
        progressDialog = null;
    }

    public static boolean isEmpty(String text) {
        // Text made only of whitespace, such as "  ", also counts as empty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidUrl(String url) {
        // Matches the whole string against the platform's web URL pattern; a null url throws.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Ads run once the splash screen saved a config.
     */
    public static boolean isAdsEnabled() {
        return AppPreferences.getAdvertiseConfig() != null;
    }

    public static Long getClickCount(Activity activity) {
        return nextCount(KEY_CLICK_COUNT);
    }

    public static Long getBackPressCount(Activity activity) {
        return nextCount(KEY_BACK_PRESS_COUNT);
    }

    /**
     * Counts 1, 2, ... up to the interval saved under PREF_COUNT_KEY, then comes round to 1.
     */
    private static Long nextCount(String key) {
        // Example with interval 3: stored values 0, 1, 2 and 3 give 1, 2, 3 and then 1, and each
        // result is saved back for the next call. With interval 0, as when no interval was saved,
        // every call returns 1.
        long count = AppPreferences.getLong(key) + 1;
        // Each key counts on its own, so clicks and back presses never move each other's count.
        if (count > AppPreferences.getLong(Constants.PREF_COUNT_KEY)) {
            count = 1;
        }
        AppPreferences.saveLong(key, count);
        return count;
    }

    public static void setupRecyclerView(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Rewrites a date from one pattern to another; a date that does not parse is returned as is.
     */
    public static String formatDate(String fromPattern, String toPattern, String date) {
        try {
            // Locale.ENGLISH keeps month names and AM/PM markers the same whatever the device
            // locale.
            return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Balls as overs: 27 balls are "4.3".
     */
    public static String ballsToOvers(int balls) {
        // Integer division gives the whole overs and the remainder gives the balls of the current
        // over, so 6 balls give "1.0".
        return balls / 6 + "." + balls % 6;
    }
}
