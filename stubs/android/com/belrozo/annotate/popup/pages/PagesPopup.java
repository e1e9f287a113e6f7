/*
 * Stand-in of the meeting SDK's tablet page list popup, for building and running without the SDK:
 * a popup holding a PagesView.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;

public class PagesPopup extends ZMPopupWindow implements IBasePages {

    private PagesView.PagesListener mListener;

    public PagesPopup(Context context) {
        super(context);
        PagesView pagesView = new PagesView(context);
        pagesView.setBackgroundColor(Color.WHITE);
        setContentView(pagesView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListener(PagesView.PagesListener listener) {
        mListener = listener;
    }
}
