/*
 * Stand-in of the meeting SDK's whiteboard manager, for building and running without the SDK. It
 * answers as an engine with no document open: no document id, no default document, no error
 * (0), whiteboard use not authorized, and an annotation view that can't be initialized; opening,
 * closing and clearing find no engine to act on.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import us.zoom.core.helper.ZMLog;

public final class WhiteboardMgr {

    private static final String TAG = "WhiteboardMgr";
    private static boolean sPending;

    private WhiteboardMgr() {
    }

    public static int getLastError() {
        return 0;
    }

    public static boolean isWhiteboardAuthorized() {
        return false;
    }

    public static String getDocId() {
        return "";
    }

    public static String getDefaultDocId() {
        return "";
    }

    public static void openNewDocument(String name, int privilege, boolean canEdit, int role) {
        ZMLog.i(TAG, "openNewDocument: no whiteboard engine");
    }

    public static void openDocument(String docId, int privilege, boolean canEdit, int role) {
        ZMLog.i(TAG, "openDocument %s: no whiteboard engine", docId);
    }

    public static void clearDoc() {
    }

    public static void closeDoc() {
    }

    /** Whether an open request is waiting for the engine. */
    public static void setPending(boolean pending) {
        sPending = pending;
    }

    public static boolean initAnnoView(AnnoViewMgr annoViewMgr, ZmAnnoViewModel viewModel,
                                       ZmAnnoListener listener, int left, int top, int width, int height) {
        return false;
    }

    public static boolean needCheckVideo() {
        return false;
    }

    public static void onInitialized() {
    }

    public static void reset() {
        sPending = false;
    }

    public static void onDetach() {
    }

    public static void bindActivity(FragmentActivity activity) {
    }
}
