/*
 * Stand-in of the meeting SDK's annotation caching helper, for building and running without the
 * SDK. It remembers the size of the display window that cached pages are drawn for.
 */
package com.belrozo.annotate;

public final class ZmAnnotateCachingHelper {

    private static final ZmAnnotateCachingHelper sInstance = new ZmAnnotateCachingHelper();

    private int mWidth;
    private int mHeight;

    private ZmAnnotateCachingHelper() {
    }

    public static ZmAnnotateCachingHelper getInstance() {
        return sInstance;
    }

    public void updateDisplayWindowSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
