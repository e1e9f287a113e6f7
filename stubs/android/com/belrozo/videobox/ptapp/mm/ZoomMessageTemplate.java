/*
 * Stand-in of the meeting SDK's message template manager, for building and running without the SDK:
 * a wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomMessageTemplate {

    private final long mNativeHandle;

    public ZoomMessageTemplate(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
