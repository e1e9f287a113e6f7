/*
 * Stand-in of the meeting SDK's whiteboard helpers, for building and running without the SDK. The
 * feedback address is the host's; with no document open there is nothing to export and save.
 */
package com.belrozo.annotate.data;

public final class ZmAnnoUtils {

    private ZmAnnoUtils() {
    }

    public static String getNewWhiteboardFeedbackUrl() {
        return "";
    }

    public static void notifyToSave() {
    }
}
