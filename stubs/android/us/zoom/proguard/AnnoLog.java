/*
 * Stand-in of the meeting SDK's whiteboard error log helper, for building and running without the
 * SDK: writes the message to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class AnnoLog {

    private static final String TAG = "AnnoLog";

    private AnnoLog() {
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
