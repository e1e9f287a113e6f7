/*
 * Static context helpers shared by the screens: the permission check that decides whether the
 * camera can start at once, and the lock object that colour lookups read before they resolve a
 * colour through ContextColorHelper.
 */
package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class AppContextHolder {
    public static final Object lock = new Object();

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) when the app holds the permission and
     * PERMISSION_DENIED (-1) otherwise.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
