/*
 * Stand-in of the meeting SDK's device helper, for building and running without the SDK: a tablet
 * is a screen at least 600dp wide in its smallest dimension.
 */
package us.zoom.proguard;

import android.content.Context;

public final class ZmDeviceUtils {

    private ZmDeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
