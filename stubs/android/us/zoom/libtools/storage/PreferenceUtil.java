/*
 * Stand-in of the meeting SDK's preference store, for building and running without the SDK: reads
 * values from the application's shared preferences.
 */
package us.zoom.libtools.storage;

import android.content.Context;

import us.zoom.libtools.ZmBaseApplication;

public final class PreferenceUtil {

    private static final String PREFS_NAME = "zm_preferences";

    private PreferenceUtil() {
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
