/*
 * Stand-in of the meeting SDK's embedded file integration manager, for building and running without
 * the SDK: a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class EmbeddedFileIntegrationMgr {

    private final long mNativeHandle;

    public EmbeddedFileIntegrationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
