/*
 * Stand-in of the meeting SDK's error reporter, for building and running without the SDK: writes
 * the message to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class ErrorLog {

    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void report(String msg) {
        Log.e(TAG, msg);
    }
}
