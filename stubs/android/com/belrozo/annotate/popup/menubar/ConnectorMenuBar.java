/*
 * Stand-in of the meeting SDK's line menu bar, for building and running without the SDK: the
 * color, thickness, dash style and end heads of the selected line; a palette pick goes to the
 * engine's controller.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.widget.TextView;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.videomeetings.R;

public class ConnectorMenuBar extends CommonSimpleMenuBar {

    private final TextView mTvThickness;
    private int mLineType;
    private int mStartPoint;
    private int mEndPoint;

    public ConnectorMenuBar(Context context) {
        super(context);
        mTvThickness = getContentView().findViewById(R.id.tvThickness);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_line_menu;
    }

    public void setThickness(int thickness) {
        if (mTvThickness != null) {
            mTvThickness.setText(String.valueOf(thickness));
        }
    }

    public void setLineType(int dashStyle) {
        mLineType = dashStyle;
    }

    public void setStartPoint(int lineHeadType) {
        mStartPoint = lineHeadType;
    }

    public void setEndPoint(int lineHeadType) {
        mEndPoint = lineHeadType;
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
