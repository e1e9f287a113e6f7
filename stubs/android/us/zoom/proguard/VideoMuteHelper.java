/*
 * Stand-in of the meeting SDK's local video mute state, for building and running without the SDK.
 */
package us.zoom.proguard;

public final class VideoMuteHelper {

    private static final VideoMuteHelper sInstance = new VideoMuteHelper();
    private boolean mMuted;

    private VideoMuteHelper() {
    }

    public static VideoMuteHelper getInstance() {
        return sInstance;
    }

    public void setMuted(boolean muted) {
        mMuted = muted;
    }
}
