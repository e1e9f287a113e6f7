/*
 * Stand-in of the meeting SDK's meeting activity, for building and running without the SDK. Its
 * meeting toolbar is the SDK's; without a meeting there is none, so its height is 0.
 */
package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

public class ConfActivity extends ZMActivity {

    public void refreshToolbar() {
    }

    public void hideToolbarDelayed(long delayMillis) {
    }

    public int getToolbarHeight() {
        return 0;
    }
}
