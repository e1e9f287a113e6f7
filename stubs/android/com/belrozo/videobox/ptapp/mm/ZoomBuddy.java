/*
 * Stand-in of the meeting SDK's messenger contact, for building and running without the SDK: a
 * wrapper around a native contact that only a messenger session hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {

    private final long mNativeHandle;

    public ZoomBuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getJid() {
        return null;
    }

    public int getAccountStatus() {
        return 0;
    }
}
