/*
 * Stand-in of the meeting SDK's EventBus event for a stored private-channel system message, for
 * building and running without the SDK: names the channel and the message.
 */
package us.zoom.proguard;

public class PrivateChannelMessageEvent {

    private final String groupId;
    private final String messageId;

    public PrivateChannelMessageEvent(String groupId, String messageId) {
        this.groupId = groupId;
        this.messageId = messageId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }
}
