/*
 * Stand-in of the meeting SDK's group member synchronizer, for building and running without the
 * SDK: a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class GroupMemberSynchronizer {

    private final long mNativeHandle;

    public GroupMemberSynchronizer(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
