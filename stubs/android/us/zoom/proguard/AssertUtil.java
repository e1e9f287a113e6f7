/*
 * Stand-in of the meeting SDK's assertion helper (a failed check is logged, not thrown), for
 * building and running without the SDK: writes the message to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class AssertUtil {

    private static final String TAG = "AssertUtil";

    private AssertUtil() {
    }

    public static void fail(String msg) {
        Log.e(TAG, msg);
    }
}
