/*
 * Stand-in of the meeting SDK's private sticker manager, for building and running without the SDK:
 * a wrapper around a native manager that only a messenger session hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class MMPrivateStickerMgr {

    private final long mNativeHandle;

    public MMPrivateStickerMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** Result code of the request; 0 means it could not be made. */
    public int makePrivateSticker(String webFileId) {
        return 0;
    }
}
