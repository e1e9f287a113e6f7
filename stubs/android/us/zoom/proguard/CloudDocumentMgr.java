/*
 * Stand-in of the meeting SDK's cloud document manager, for building and running without the SDK.
 * No meeting shares a cloud document: there is no active source, and the notifications find
 * nothing to act on.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

public final class CloudDocumentMgr {

    private CloudDocumentMgr() {
    }

    public static String getActiveSourceId() {
        return "";
    }

    public static void updateDocStatus(FragmentActivity activity, String fileId, Integer newStatus) {
    }

    public static void notifyActiveSourceChanged() {
    }

    public static void onCloudDocumentHidden() {
    }

    public static void handleAnnotationNotify() {
    }

    public static void onViewAttached() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
