/*
 * Stand-in of the meeting SDK's chat session, for building and running without the SDK: a wrapper
 * around a native session that only a messenger session hands out; it finds no messages and
 * refuses requests.
 */
package com.belrozo.videobox.ptapp.mm;

public class ZoomChatSession {

    private final long mNativeHandle;

    public ZoomChatSession(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isGroup() {
        return false;
    }

    public ZoomMessage getMessageById(String messageId) {
        return null;
    }

    public boolean starMessage(String messageId) {
        return false;
    }

    public boolean discardStarMessageForStarred(String messageId) {
        return false;
    }

    public void checkAutoDownloadForMessage(String messageId) {
    }

    public boolean downloadFileForMessage(String messageId, long fileIndex, String path, boolean resume) {
        return false;
    }
}
