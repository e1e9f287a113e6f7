/*
 * Stand-in of the meeting SDK's share state helper, for building and running without the SDK:
 * without a running meeting nothing is shared.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.Collections;
import java.util.List;

public final class ShareStateUtils {

    private ShareStateUtils() {
    }

    public static boolean hasActiveShare() {
        return false;
    }

    public static ConfAppProtos.ActiveShareUserInfo getActiveShareUserInfo() {
        return null;
    }

    public static List<ShareSourceInfo> getShareUserList() {
        return Collections.emptyList();
    }

    public static boolean isShareVisible(int confInstType, long userId) {
        return false;
    }
}
