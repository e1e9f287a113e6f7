/*
 * Stand-in of the meeting SDK's cloud document state, for building and running without the SDK.
 * It keeps whether the whiteboard is shown and whether video was stopped for it; the user's rights
 * on a document come from the meeting, and with no document open there are none (privilege 0,
 * role 0, no editing).
 */
package us.zoom.proguard;

public final class CloudDocumentHelper {

    private static final CloudDocumentHelper sInstance = new CloudDocumentHelper();

    private boolean mWhiteboardShown;
    private boolean mVideoStopped;

    private CloudDocumentHelper() {
    }

    public static CloudDocumentHelper getInstance() {
        return sInstance;
    }

    public int getPrivilege() {
        return 0;
    }

    public boolean canEdit() {
        return false;
    }

    public int getRole() {
        return 0;
    }

    public void setWhiteboardShown(boolean shown) {
        mWhiteboardShown = shown;
    }

    public void setVideoStopped(boolean stopped) {
        mVideoStopped = stopped;
    }

    /** Whether local video was stopped while the whiteboard is shown. */
    public boolean isPausedForVideo() {
        return mVideoStopped;
    }
}
