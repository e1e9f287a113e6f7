/*
 * Stand-in of the meeting SDK's chat session info, for building and running without the SDK: the
 * session the chat info repository found for a link, filled by the host.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

public class SessionInfo {

    private final String sessionId;
    private final boolean group;
    private final String groupName;
    private final ZoomBuddy buddy;

    public SessionInfo(String sessionId, boolean group, String groupName, ZoomBuddy buddy) {
        this.sessionId = sessionId;
        this.group = group;
        this.groupName = groupName;
        this.buddy = buddy;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    /** Null for a one-to-one chat. */
    public String getGroupName() {
        return groupName;
    }

    /** The chat partner of a one-to-one chat; null for a group. */
    public ZoomBuddy getBuddy() {
        return buddy;
    }
}
