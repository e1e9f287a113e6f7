/*
 * Stand-in of the meeting SDK's file list sort preference, for building and running without the
 * SDK: keeps the last sort code chosen in the application's shared preferences (in memory when
 * there is no application).
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.SharedPreferences;

import us.zoom.libtools.ZmBaseApplication;

public final class FileSortPrefs {

    private static final String PREFS_NAME = "zm_file_sort";
    private static final String KEY_LAST_SORT_TYPE = "last_sort_type";

    private static int memoryValue = -1;

    private FileSortPrefs() {
    }

    private static SharedPreferences prefs() {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** -1 when no sort was chosen yet. */
    public static int getLastSortType() {
        SharedPreferences prefs = prefs();
        return prefs == null ? memoryValue : prefs.getInt(KEY_LAST_SORT_TYPE, -1);
    }

    public static void setLastSortType(int sortType) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memoryValue = sortType;
            return;
        }
        prefs.edit().putInt(KEY_LAST_SORT_TYPE, sortType).apply();
    }
}
