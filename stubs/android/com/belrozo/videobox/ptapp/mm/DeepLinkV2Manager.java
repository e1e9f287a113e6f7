/*
 * Stand-in of the meeting SDK's deep-link manager, for building and running without the SDK: a
 * wrapper around a native manager that only a messenger session hands out.
 */
package com.belrozo.videobox.ptapp.mm;

public class DeepLinkV2Manager {

    private final long mNativeHandle;

    public DeepLinkV2Manager(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isLinkingEnable(String sessionId, String messageId, long serverTime) {
        return false;
    }

    public boolean isZoomLink(String link) {
        return false;
    }

    /** The link arrives later through DeepLinkV2ManagerUI; returns the request id. */
    public String makeLink(String itemId, String userJid, long messageTime) {
        return null;
    }
}
