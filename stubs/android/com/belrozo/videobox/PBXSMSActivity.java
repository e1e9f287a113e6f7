/*
 * Stand-in of the meeting SDK's phone system SMS screen, for building and running without the SDK:
 * the screen is part of the SDK and is not here, so nothing opens.
 */
package com.belrozo.videobox;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;

public final class PBXSMSActivity {

    private PBXSMSActivity() {
    }

    public static void show(ZMActivity activity, ArrayList<String> numbers) {
    }
}
