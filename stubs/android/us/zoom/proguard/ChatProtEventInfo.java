/*
 * Stand-in of the meeting SDK's chat-protocol event info, for building and running without the
 * SDK: what the host read from a launched chat link (the session, the message and its time, and
 * whether the session is a channel).
 */
package us.zoom.proguard;

public class ChatProtEventInfo {

    private final String sessionId;
    private final String messageId;
    private final long serverTime;
    private final boolean channel;

    public ChatProtEventInfo(String sessionId, String messageId, long serverTime, boolean channel) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.serverTime = serverTime;
        this.channel = channel;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Null or empty when the link names a chat or channel but no message. */
    public String getMessageId() {
        return messageId;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isChannel() {
        return channel;
    }
}
