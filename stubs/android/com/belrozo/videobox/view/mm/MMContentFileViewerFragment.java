/*
 * Stand-in of the meeting SDK's chat file viewer, for building and running without the SDK: the
 * viewer is an SDK screen that is not here, so nothing opens.
 */
package com.belrozo.videobox.view.mm;

import us.zoom.uicommon.activity.ZMActivity;

public final class MMContentFileViewerFragment {

    private MMContentFileViewerFragment() {
    }

    public static void showAsActivity(ZMActivity activity, String sessionId, String messageId, String messageGuid, long fileIndex, String webFileId, int requestCode) {
    }

    public static void showAsActivityForForward(ZMActivity activity, String sessionId, String messageId, String messageGuid, long fileIndex, String webFileId, int requestCode, boolean forwardShowing) {
    }
}
