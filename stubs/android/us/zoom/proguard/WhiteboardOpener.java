/*
 * Stand-in of the meeting SDK's whiteboard opener, for building and running without the SDK: it
 * asks the meeting to open the whiteboard, which needs the engine.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public final class WhiteboardOpener {

    private WhiteboardOpener() {
    }

    public static void openWhiteboard(ZMActivity activity) {
        ZMLog.i("WhiteboardOpener", "openWhiteboard: no whiteboard engine");
    }
}
