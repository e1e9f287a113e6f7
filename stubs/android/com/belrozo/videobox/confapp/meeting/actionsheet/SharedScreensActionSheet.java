/*
 * Stand-in of the meeting SDK's "shared screens" sheet, for building and running without the SDK:
 * the sheet lists a running meeting's sharers; without a meeting it is not shown.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import androidx.fragment.app.FragmentManager;

public final class SharedScreensActionSheet {

    private SharedScreensActionSheet() {
    }

    public static void show(FragmentManager fragmentManager) {
    }
}
