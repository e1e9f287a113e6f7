/*
 * Stand-in of the meeting SDK's fragment host activity, for building and running without the SDK:
 * the host activity is part of the SDK and is not here, so nothing opens.
 */
package com.belrozo.videobox;

import android.os.Bundle;

import us.zoom.uicommon.activity.ZMActivity;

public final class SimpleActivity {

    private SimpleActivity() {
    }

    public static void show(ZMActivity activity, String fragmentClassName, Bundle args, int requestCode, boolean animate, boolean fullScreen) {
    }
}
