/*
 * Stand-in of the meeting SDK's chat image viewer, for building and running without the SDK: the
 * viewer is an SDK screen that is not here, so nothing opens.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

public final class MMImageListActivity {

    private MMImageListActivity() {
    }

    public static void show(Activity activity, String sessionId, String messageGuid, List<MMMessageItem> items) {
    }

    public static void showAt(Context context, String sessionId, String messageGuid, int fileIndex, List<MMMessageItem> items) {
    }
}
