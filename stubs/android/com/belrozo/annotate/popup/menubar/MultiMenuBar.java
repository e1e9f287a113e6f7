/*
 * Stand-in of the meeting SDK's multi-selection menu bar, for building and running without the
 * SDK: the common color of the selection (or a many-colors mark) and its group button; a palette
 * pick goes to the engine's controller.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.videomeetings.R;

public class MultiMenuBar extends CommonSimpleMenuBar {

    private final ImageView mIvColor;
    private final View mIvGroup;

    public MultiMenuBar(Context context) {
        super(context);
        mIvColor = getContentView().findViewById(R.id.ivColor);
        mIvGroup = getContentView().findViewById(R.id.ivGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_multi_menu;
    }

    /** The selection has several colors: the color button shows the many-colors mark. */
    public void changeToColorful() {
        if (mIvColor != null) {
            mIvColor.clearColorFilter();
            mIvColor.setImageResource(R.drawable.zm_ic_whiteboard_color_multi);
        }
    }

    @Override
    public void setShowColor(int color) {
        if (mIvColor != null) {
            mIvColor.setImageResource(R.drawable.zm_ic_whiteboard_color_indicator);
        }
        super.setShowColor(color);
    }

    public void setGroupEnable(boolean enable) {
        if (mIvGroup != null) {
            mIvGroup.setEnabled(enable);
        }
    }

    public void setGroupState(boolean isGroup) {
        if (mIvGroup != null) {
            mIvGroup.setSelected(isGroup);
        }
    }

    @Override
    public void onColorPopupSelected(int color) {
        setShowColor(color);
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance != null) {
            instance.getAnnoUIControllerMgr().setColor(color);
        }
    }
}
