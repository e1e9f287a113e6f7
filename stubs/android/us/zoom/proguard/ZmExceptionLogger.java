/*
 * Stand-in of the meeting SDK's exception reporter, for building and running without the SDK:
 * writes the exception to the error log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class ZmExceptionLogger {

    private static final String TAG = "ZmExceptionLogger";

    private ZmExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
