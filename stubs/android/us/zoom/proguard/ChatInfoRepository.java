/*
 * Stand-in of the meeting SDK's chat info repository, for building and running without the SDK.
 * The real one reads and writes chats through the messenger core; here no messenger session
 * exists, so lookups answer nothing and system messages are not stored.
 */
package us.zoom.proguard;

import com.belrozo.videobox.listener.CallbackResult;

public class ChatInfoRepository {

    public void refreshSession(String sessionId) {
    }

    /** Answers with the session id found for the given one. */
    public void requestSession(String sessionId, ResultCallback callback) {
        callback.onResult(null, CallbackResult.ERROR);
    }

    /** Answers with a SessionInfo; forceRetry asks the server instead of the local cache. */
    public void requestSessionInfo(String sessionId, boolean forceRetry, ResultCallback callback) {
        callback.onResult(null, CallbackResult.ERROR);
    }

    /** Answers with the MessageInfo of the message at that server time. */
    public void requestMessage(String sessionId, String messageId, Long serverTime, ResultCallback callback) {
        callback.onResult(null, CallbackResult.ERROR);
    }

    /** Stores a local system message in a private channel; true when it was stored. */
    public boolean addPrivateChannelMessage(int type, String groupId, String messageId, String actorJid,
                                            long time, long serverTime, long prevMessageTime, String text) {
        return false;
    }

    /** Stores the local system message answering a join request; true when it was stored. */
    public boolean addPrivateChannelReplyMessage(int type, String groupId, String messageId, String actorJid,
                                                 long time, long serverTime, long prevMessageTime, String text) {
        return false;
    }
}
