/*
 * Stand-in of the meeting SDK's debug trace, for building and running without the SDK: writes the
 * step to the debug log.
 */
package us.zoom.proguard;

import android.util.Log;

public final class DebugTrace {

    private static final String TAG = "DebugTrace";

    private DebugTrace() {
    }

    public static void trace(String step) {
        Log.d(TAG, step);
    }
}
