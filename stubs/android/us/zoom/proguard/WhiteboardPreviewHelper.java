/*
 * Stand-in of the meeting SDK's whiteboard preview, for building and running without the SDK: the
 * preview is an SDK screen that is not here, so nothing opens.
 */
package us.zoom.proguard;

import android.content.Context;

public final class WhiteboardPreviewHelper {

    private WhiteboardPreviewHelper() {
    }

    public static void open(Context context, String url) {
    }
}
