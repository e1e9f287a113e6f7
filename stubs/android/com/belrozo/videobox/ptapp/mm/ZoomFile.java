/*
 * Stand-in of the meeting SDK's chat file, for building and running without the SDK: a wrapper
 * around a native file object that only the file content manager hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomFile {

    private final long mNativeHandle;

    public ZoomFile(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public int getFileType() {
        return 0;
    }

    public String getOwner() {
        return null;
    }

    public long getFileSize() {
        return 0L;
    }
}
