/*
 * Stand-in of the meeting SDK's thread helper, for building and running without the SDK.
 */
package us.zoom.proguard;

import android.os.Looper;

public final class ThreadUtil {

    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
