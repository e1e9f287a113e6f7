/*
 * Stand-in of the meeting SDK's debug check helper (a failed check is logged, not thrown), for
 * building and running without the SDK: writes the message to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class DebugUtil {

    private static final String TAG = "DebugUtil";

    private DebugUtil() {
    }

    public static void fail(String msg) {
        Log.e(TAG, msg);
    }
}
