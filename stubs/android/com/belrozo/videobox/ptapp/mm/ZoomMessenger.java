/*
 * Stand-in of the meeting SDK's messenger, for building and running without the SDK. The real one
 * wraps the native messenger of a signed-in session; this one answers as a messenger with no
 * session: nothing is found (null), no policy or option is set (0 / false), and requests are
 * refused.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;

public class ZoomMessenger {

    private final long mNativeHandle;

    public ZoomMessenger(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomBuddy getMyself() {
        return null;
    }

    public ZoomBuddy getBuddyWithJID(String jid) {
        return null;
    }

    public ZoomChatSession getSessionById(String sessionId) {
        return null;
    }

    public ZoomChatSession findSessionById(String sessionId) {
        return null;
    }

    public ZoomGroup getGroupById(String groupId) {
        return null;
    }

    public ZoomFile getFileWithMsgIDAndFileIndex(String messageId, String fileIndex, long groupTime) {
        return null;
    }

    public DeepLinkV2Manager getDeepLinkManager() {
        return null;
    }

    public boolean isConnectionGood() {
        return false;
    }

    public int getFileTransferInReceiverOption() {
        return 0;
    }

    public boolean blockUserIsBlocked(String jid) {
        return false;
    }

    public int e2eGetMyOption() {
        return 0;
    }

    public boolean e2eGetCanEditMessage() {
        return false;
    }

    public int msgCopyGetOption() {
        return 0;
    }

    public boolean isStarMessage(String sessionId, String messageId) {
        return false;
    }

    public boolean isSuspiciousWhenOpenLink(String link, String sessionId) {
        return false;
    }

    public boolean isWhiteboardURL(String url) {
        return false;
    }

    /** The history storage limit for a session type; null when history is kept without limit. */
    public Long getStorageTimeInterval(int sessionType) {
        return null;
    }

    public boolean checkChannelNameExists(String name) {
        return false;
    }

    public boolean modifyGroupProperty(String groupId, IMProtos.GroupProperty property) {
        return false;
    }
}
