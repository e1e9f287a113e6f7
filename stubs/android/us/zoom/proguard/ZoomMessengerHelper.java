/*
 * Stand-in of the meeting SDK's messenger accessor, for building and running without the SDK. The
 * real one reaches the messenger of the signed-in session; here there is no session, so there is
 * no messenger and none of its managers, and no messenger feature is on.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public final class ZoomMessengerHelper {

    private ZoomMessengerHelper() {
    }

    public static ZoomMessenger getZoomMessenger() {
        return null;
    }

    public static MMFileContentMgr getFileContentMgr() {
        return null;
    }

    public static MMPrivateStickerMgr getPrivateStickerMgr() {
        return null;
    }

    public static boolean isDirectCallSupported() {
        return false;
    }

    public static boolean isShareRestricted() {
        return false;
    }
}
