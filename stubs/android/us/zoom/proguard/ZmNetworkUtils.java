/*
 * Stand-in of the meeting SDK's network helper, for building and running without the SDK: whether
 * the device has a connected data network.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ZmNetworkUtils {

    private ZmNetworkUtils() {
    }

    public static boolean hasDataNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
