/*
 * Stand-in of the meeting SDK's error log helper, for building and running without the SDK:
 * writes the message to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class ZmLogUtil {

    private static final String TAG = "ZmLogUtil";

    private ZmLogUtil() {
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
