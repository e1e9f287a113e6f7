/*
 * Stand-in of the meeting SDK's pen popup, for building and running without the SDK. Its first row
 * picks the pen (pen or highlighter, by AnnoToolType ordinal), its second row the pen thickness;
 * the last choices stay until the next one, -1 before any.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.annotate.AnnoToolType;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

public class DrawPopup extends ZMPopupWindow {

    public interface OnDrawPopupListener {
        void onDrawPenChange(int penMode);

        void onDrawThinnessChange(int penThickness);
    }

    public static final int PEN = AnnoToolType.ANNO_TOOL_TYPE_PEN.ordinal();

    /** Icon, tool ordinal and accessibility text of each pen. */
    private static final int[][] sPenMap = {
            {R.drawable.zm_ic_whiteboard_pen, PEN, R.string.zm_whiteboard_accessibility_pen},
            {R.drawable.zm_ic_whiteboard_highlighter, AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER.ordinal(), R.string.zm_whiteboard_accessibility_highlighter}
    };

    private static final int[] sThicknesses = {1, 2, 3, 4};

    private final List<View> mPenViews = new ArrayList<>();
    private final List<TextView> mThicknessViews = new ArrayList<>();
    private OnDrawPopupListener mListener;
    private int mPenMode = -1;
    private int mPenThickness = -1;

    public DrawPopup(Context context) {
        super(context);
        int size = ViewActivityUtil.dip2px(context, 40f);
        int padding = ViewActivityUtil.dip2px(context, 8f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout pens = new LinearLayout(context);
        for (final int[] pen : sPenMap) {
            View v = new View(context);
            v.setBackgroundResource(pen[0]);
            v.setContentDescription(context.getString(pen[2]));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPenMode(pen[1]);
                    if (mListener != null) {
                        mListener.onDrawPenChange(pen[1]);
                    }
                }
            });
            pens.addView(v, new LinearLayout.LayoutParams(size, size));
            mPenViews.add(v);
        }
        LinearLayout thicknesses = new LinearLayout(context);
        for (final int thickness : sThicknesses) {
            TextView v = new TextView(context);
            v.setGravity(Gravity.CENTER);
            v.setText(String.valueOf(thickness));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPenThickness(thickness);
                    if (mListener != null) {
                        mListener.onDrawThinnessChange(thickness);
                    }
                }
            });
            thicknesses.addView(v, new LinearLayout.LayoutParams(size, size));
            mThicknessViews.add(v);
        }
        root.addView(pens);
        root.addView(thicknesses);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListener(OnDrawPopupListener listener) {
        mListener = listener;
    }

    public int getLastPenMode() {
        return mPenMode;
    }

    public int getLastPenThickness() {
        return mPenThickness;
    }

    public void setPenMode(int penMode) {
        mPenMode = penMode;
        for (int i = 0; i < sPenMap.length; i++) {
            mPenViews.get(i).setSelected(sPenMap[i][1] == penMode);
        }
    }

    public void setPenThickness(int penThickness) {
        mPenThickness = penThickness;
        for (int i = 0; i < sThicknesses.length; i++) {
            mThicknessViews.get(i).setSelected(sThicknesses[i] == penThickness);
        }
    }

    private static int[] find(int toolType) {
        for (int[] pen : sPenMap) {
            if (pen[1] == toolType) {
                return pen;
            }
        }
        return null;
    }

    /** The toolbar icon of a pen, or -1 for another tool. */
    public static int getToolbarResIdByPenType(int toolType) {
        int[] pen = find(toolType);
        return pen == null ? -1 : pen[0];
    }

    /** The accessibility text of a pen, or -1 for another tool. */
    public static int getToolbarContentDesByPenType(int toolType) {
        int[] pen = find(toolType);
        return pen == null ? -1 : pen[2];
    }
}
