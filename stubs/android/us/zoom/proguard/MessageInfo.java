/*
 * Stand-in of the meeting SDK's chat message info, for building and running without the SDK: the
 * ids of a message the chat info repository looked up, filled by the host.
 */
package us.zoom.proguard;

public class MessageInfo {

    private final String messageId;
    private final String threadId;

    public MessageInfo(String messageId, String threadId) {
        this.messageId = messageId;
        this.threadId = threadId;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Equals the message id for a message that is not a reply in a thread. */
    public String getThreadId() {
        return threadId;
    }
}
