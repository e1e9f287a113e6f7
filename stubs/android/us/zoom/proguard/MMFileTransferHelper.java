/*
 * Stand-in of the meeting SDK's file transfer actions, for building and running without the SDK:
 * transfers run in the messenger; without a session there are none to act on.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

public final class MMFileTransferHelper {

    private MMFileTransferHelper() {
    }

    public static void onFileTransferClick(Fragment fragment, long fileId, int action) {
    }
}
