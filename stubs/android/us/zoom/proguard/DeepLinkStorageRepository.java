/*
 * Stand-in of the meeting SDK's deep-link storage, for building and running without the SDK: keeps
 * dates under keys in the application's shared preferences (in memory when there is no
 * application).
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import us.zoom.libtools.ZmBaseApplication;

public class DeepLinkStorageRepository {

    private static final String PREFS_NAME = "zm_deeplink_storage";

    private final Map<String, Long> memory = new HashMap<>();

    private SharedPreferences prefs() {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public Date getDate(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Long time = memory.get(key);
            return time == null ? null : new Date(time);
        }
        return prefs.contains(key) ? new Date(prefs.getLong(key, 0L)) : null;
    }

    public void saveDate(String key, Date date) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memory.put(key, date.getTime());
            return;
        }
        prefs.edit().putLong(key, date.getTime()).apply();
    }
}
