/*
 * Stand-in of the meeting SDK's whiteboard view options popup, for building and running without
 * the SDK. The view options act on the open document; with none open it only tells so.
 */
package com.belrozo.annotate.more;

import android.content.Context;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class ZmWhiteboardMoreViewPopup extends BaseToolbarPopup {

    public ZmWhiteboardMoreViewPopup(Context context) {
        super(context, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_more_view_popup;
    }
}
