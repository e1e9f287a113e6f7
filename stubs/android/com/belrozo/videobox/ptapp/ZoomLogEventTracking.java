/*
 * Stand-in of the meeting SDK's usage event tracking, for building and running without the SDK:
 * the events go to the SDK's native tracker, which is not here, so they are dropped.
 */
package com.belrozo.videobox.ptapp;

public final class ZoomLogEventTracking {

    private ZoomLogEventTracking() {
    }

    public static void eventTrackReminderDone(long timeout) {
    }

    public static void eventTrackReminderTabs(int tab) {
    }

    public static void eventTrackWhiteboardPreview(String source) {
    }
}
