/*
 * Stand-in of the meeting SDK's meeting component manager, for building and running without the
 * SDK. Without a meeting there is no local video to mute.
 */
package com.belrozo.videobox.confapp.component;

public final class ZMConfComponentMgr {

    private static final ZMConfComponentMgr sInstance = new ZMConfComponentMgr();

    private ZMConfComponentMgr() {
    }

    public static ZMConfComponentMgr getInstance() {
        return sInstance;
    }

    public void sinkInMuteVideo(boolean mute) {
    }
}
