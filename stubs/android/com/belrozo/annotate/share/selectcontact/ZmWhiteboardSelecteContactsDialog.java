/*
 * Stand-in of the meeting SDK's contact picker for inviting whiteboard collaborators, for building
 * and running without the SDK. The contacts are the SDK host's; without it there is no one to pick
 * and nothing is shown.
 */
package com.belrozo.annotate.share.selectcontact;

import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;

public final class ZmWhiteboardSelecteContactsDialog {

    private ZmWhiteboardSelecteContactsDialog() {
    }

    public static void show(FragmentManager fragmentManager) {
        ZMLog.i("ZmWhiteboardSelecteContactsDialog", "show: no contacts without the SDK host");
    }
}
