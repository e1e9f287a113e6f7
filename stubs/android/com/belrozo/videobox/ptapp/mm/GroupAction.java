/*
 * Stand-in of the meeting SDK's group action report, for building and running without the SDK: the
 * group and the user of a group change the messenger reports, filled by the host.
 */
package com.belrozo.videobox.ptapp.mm;

public class GroupAction {

    private final String groupId;
    private final String actionOwnerId;

    public GroupAction(String groupId, String actionOwnerId) {
        this.groupId = groupId;
        this.actionOwnerId = actionOwnerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getActionOwnerId() {
        return actionOwnerId;
    }
}
