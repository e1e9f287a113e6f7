/*
 * Stand-in of the meeting SDK's popup window, for building and running without the SDK: an
 * android.widget.PopupWindow.
 */
package us.zoom.uicommon.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class ZMPopupWindow extends PopupWindow {

    public ZMPopupWindow(Context context) {
        super(context);
    }

    public ZMPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
