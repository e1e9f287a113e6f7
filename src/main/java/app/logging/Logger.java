/*
 * Writes the app's debug and warning lines to the Android log under one tag.
 */
package app.logging;

import android.util.Log;

public final class Logger {
    public static final Logger instance = new Logger();
    private static final String TAG = "Logger";

    public void log(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
