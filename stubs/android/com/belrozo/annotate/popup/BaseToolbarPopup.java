/*
 * Stand-in of the meeting SDK's whiteboard toolbar popup, for building and running without the
 * SDK. It inflates the subclass layout as its content, closes on an outside touch and calls
 * afterShow each time it has been shown.
 */
package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;

public abstract class BaseToolbarPopup extends ZMPopupWindow {

    public BaseToolbarPopup(Context context, boolean focusable) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null, false));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(focusable);
    }

    public abstract int getLayoutId();

    public void afterShow() {
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        afterShow();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        afterShow();
    }
}
