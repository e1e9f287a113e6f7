/*
 * Stand-in of the meeting SDK's link preview crawler, for building and running without the SDK: a
 * wrapper around a native handle that only the SDK's messaging library hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class CrawlerLinkPreview {

    private final long mNativeHandle;

    public CrawlerLinkPreview(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
