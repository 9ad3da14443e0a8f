/*
 * Writes a debug-level message to the Android log under the caller's tag.
 */
package lib.app.main.base.core.util;

import android.util.Log;

/**
 * Debug logging under a given tag.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
