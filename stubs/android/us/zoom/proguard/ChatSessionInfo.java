/*
 * Stand-in of the meeting SDK's chat session model, for building and running without the SDK: a
 * session id and whether it is a group.
 */
package us.zoom.proguard;

public class ChatSessionInfo {

    private String sessionId;
    private boolean group;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
