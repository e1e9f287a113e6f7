/*
 * Stand-in of the meeting SDK's chat message, for building and running without the SDK: a wrapper
 * around a native message that only a chat session hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomMessage {

    private final long mNativeHandle;

    public ZoomMessage(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getLocalFilePath(long fileIndex) {
        return null;
    }

    public boolean setAsPlayed(boolean played) {
        return false;
    }
}
