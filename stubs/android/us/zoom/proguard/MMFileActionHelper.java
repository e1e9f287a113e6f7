/*
 * Stand-in of the meeting SDK's chat file actions, for building and running without the SDK: the
 * files of a message are held by the messenger; without a session there are none, so no file is
 * found and the actions do nothing.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMMessageItem;

public final class MMFileActionHelper {

    private MMFileActionHelper() {
    }

    public static String getWebFileId(MMMessageItem item, long fileIndex) {
        return null;
    }

    public static void saveImage(Fragment fragment, MMMessageItem item, long fileIndex) {
    }

    public static void shareFile(Fragment fragment, MMMessageItem item, int fileIndex) {
    }

    public static void deleteFile(Activity activity, MMMessageItem item, int fileIndex) {
    }

    public static void openFileWithApp(Activity activity, MMMessageItem item, int fileIndex) {
    }

    public static void openWithOtherApp(Activity activity, MMMessageItem item) {
    }

    public static void openIntegrationFile(MMMessageItem item, Context context) {
    }
}
