/*
 * Stand-in of the meeting SDK's text size popup, for building and running without the SDK. Each
 * item shows a font size; the selection is matched on the shown size.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.widget.TextView;

public class MenuTextSizePopup extends MenuListPopup {

    /** A size: the engine's value and the size shown and kept. */
    public static class SizePopupModel extends CommonPopupModel {

        public SizePopupModel(int value, int show) {
            super(value, show, 0);
        }
    }

    public MenuTextSizePopup(Context context) {
        super(context);
    }

    @Override
    protected int getSelectionKey(CommonPopupModel model) {
        return model.getShow();
    }

    @Override
    protected void bindItem(TextView itemView, CommonPopupModel model) {
        itemView.setText(String.valueOf(model.getShow()));
    }
}
