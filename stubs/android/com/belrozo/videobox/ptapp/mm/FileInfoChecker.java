/*
 * Stand-in of the meeting SDK's file info checker, for building and running without the SDK: a
 * wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class FileInfoChecker {

    private final long mNativeHandle;

    public FileInfoChecker(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
