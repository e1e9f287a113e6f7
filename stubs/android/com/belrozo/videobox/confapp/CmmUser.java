/*
 * Stand-in of the meeting SDK's meeting participant, for building and running without the SDK: a
 * wrapper around a native participant that only a running meeting hands out.
 */
package com.belrozo.videobox.confapp;

public class CmmUser {

    private final long mNativeHandle;

    public CmmUser(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getScreenName() {
        return null;
    }

    public String getSmallPicPath() {
        return null;
    }

    public boolean isPureCallInUser() {
        return false;
    }

    public boolean isH323User() {
        return false;
    }
}
