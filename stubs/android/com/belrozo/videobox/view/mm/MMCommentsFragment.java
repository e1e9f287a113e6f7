/*
 * Stand-in of the meeting SDK's thread replies screen, for building and running without the SDK:
 * the screen is part of the SDK and is not here, so nothing opens.
 */
package com.belrozo.videobox.view.mm;

import androidx.fragment.app.Fragment;

public final class MMCommentsFragment {

    private MMCommentsFragment() {
    }

    public static void showAsActivity(Fragment fragment, MMContentMessageAnchorInfo anchor) {
    }
}
