/*
 * Stand-in of the meeting SDK's jump-to-message helper, for building and running without the SDK:
 * the conversation screen is part of the SDK and is not here, so nothing opens.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

public final class MMChatJumpHelper {

    private MMChatJumpHelper() {
    }

    public static void jumpToMessage(Fragment fragment, MMContentMessageAnchorInfo anchor, boolean fromReminder, int requestCode) {
    }
}
