/*
 * Stand-in of the meeting SDK's messenger search manager, for building and running without the SDK:
 * a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class SearchMgr {

    private final long mNativeHandle;

    public SearchMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
