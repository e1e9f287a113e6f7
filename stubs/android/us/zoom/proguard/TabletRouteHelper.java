/*
 * Stand-in of the meeting SDK's tablet screen router, for building and running without the SDK: the
 * tablet routes are part of the SDK and are not here, so nothing is routed.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class TabletRouteHelper {

    private TabletRouteHelper() {
    }

    public static void sendRouteResult(String key, String action, FragmentManager fragmentManager, String route) {
    }
}
