/*
 * Stand-in of the meeting SDK's access to the meeting's video session, for building and running
 * without the SDK. Without a meeting there is none.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;

public final class VideoSessionProvider {

    private VideoSessionProvider() {
    }

    public static VideoSessionMgr getSessionMgr() {
        return null;
    }
}
