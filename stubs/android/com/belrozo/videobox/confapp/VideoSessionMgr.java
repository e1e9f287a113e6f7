/*
 * Stand-in of the meeting SDK's native video session manager of a meeting, for building and
 * running without the SDK.
 */
package com.belrozo.videobox.confapp;

public class VideoSessionMgr {

    public boolean isVideoStarted() {
        return false;
    }
}
