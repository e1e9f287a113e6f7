/*
 * Stand-in of the meeting SDK's chat group model, for building and running without the SDK: the
 * group id and end-to-end flag read from a messenger group.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;

public class MMZoomGroup {

    private String groupId;
    private boolean e2e;

    public static MMZoomGroup initWithZoomGroup(ZoomGroup zoomGroup) {
        MMZoomGroup group = new MMZoomGroup();
        group.groupId = zoomGroup.getGroupID();
        group.e2e = zoomGroup.isE2E();
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isE2E() {
        return e2e;
    }
}
