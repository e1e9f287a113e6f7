/*
 * Stand-in of the meeting SDK's chat message actions, for building and running without the SDK:
 * messages and their files are held by the messenger; without a session none may be opened,
 * deleted or saved.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.io.File;

import us.zoom.uicommon.activity.ZMActivity;

public final class MMMessageHelper {

    private MMMessageHelper() {
    }

    public static boolean isMessageDeletable(String messageId) {
        return false;
    }

    public static boolean checkCanOpenFile(ZMActivity activity, MMMessageItem item) {
        return false;
    }

    public static boolean checkCanOpenE2EFile(ZMActivity activity, MMMessageItem item) {
        return false;
    }

    public static void saveImageToGallery(Fragment fragment, File file) {
    }

    public static void saveVideoToGallery(String path) {
    }
}
