/*
 * Stand-in of the meeting SDK's meeting data holder, for building and running without the SDK:
 * flags the meeting UI keeps for the length of the process.
 */
package com.belrozo.videobox.confapp.meeting.confhelper;

public class ConfDataHelper {

    private static final ConfDataHelper INSTANCE = new ConfDataHelper();

    private boolean legelNoticeTranscriptionShown;
    private boolean waitReceiveManuelCC;
    private boolean videoStoppedByMoveToBackground;

    public static ConfDataHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLegelNoticeTranscriptionShown() {
        return legelNoticeTranscriptionShown;
    }

    public void setLegelNoticeTranscriptionShown(boolean shown) {
        legelNoticeTranscriptionShown = shown;
    }

    /** Set while the first manually typed caption is awaited. */
    public boolean isWaitReceiveManuelCC() {
        return waitReceiveManuelCC;
    }

    public void setWaitReceiveManuelCC(boolean wait) {
        waitReceiveManuelCC = wait;
    }

    /** Set when local video was stopped because the app went to the background. */
    public boolean isVideoStoppedByMoveToBackground() {
        return videoStoppedByMoveToBackground;
    }
}
