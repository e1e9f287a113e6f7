/*
 * Stand-in of the meeting SDK's chat activity, for building and running without the SDK: k1
 * receives the results its fragments send back. The chat is part of the SDK and is not here, so
 * no result has anything to change.
 */
package com.belrozo.videobox;

import android.os.Bundle;

import us.zoom.uicommon.activity.ZMActivity;

public class IMActivity extends ZMActivity {

    public static void k1(IMActivity activity, String requestKey, Bundle result) {
    }
}
