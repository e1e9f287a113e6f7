/*
 * Stand-in of the meeting SDK's unsupported message manager, for building and running without the
 * SDK: a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class UnSupportMessageMgr {

    private final long mNativeHandle;

    public UnSupportMessageMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
