/*
 * Stand-in of the meeting SDK's scribble menu bar, for building and running without the SDK: the
 * color and thickness of the selected scribble; a palette pick goes to the engine's controller.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.widget.TextView;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.videomeetings.R;

public class ScribbleMenuBar extends CommonSimpleMenuBar {

    private final TextView mTvThickness;

    public ScribbleMenuBar(Context context) {
        super(context);
        mTvThickness = getContentView().findViewById(R.id.tvThickness);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_scribble_menu;
    }

    public void setThickness(int thickness) {
        if (mTvThickness != null) {
            mTvThickness.setText(String.valueOf(thickness));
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
