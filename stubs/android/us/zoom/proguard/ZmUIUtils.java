/*
 * Stand-in of the meeting SDK's UI helper, for building and running without the SDK: whether the
 * application shows in night (dark) mode.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;

import us.zoom.libtools.ZmBaseApplication;

public final class ZmUIUtils {

    private ZmUIUtils() {
    }

    public static boolean isDarkMode() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
