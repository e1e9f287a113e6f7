/*
 * Stand-in of the meeting SDK's whiteboard menu popup, for building and running without the SDK.
 * It lays its items out in a grid of getSpanCount columns, marks the selected one and reports a
 * tap as (item value, item show) to its listener. An item shows its icon unless a subclass draws
 * it otherwise.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;

public class MenuListPopup extends ZMPopupWindow {

    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int show);
    }

    private static final int SELECTED_BORDER_COLOR = 0xFF0E72ED;

    protected final Context mContext;
    private final GridLayout mGrid;
    private final List<CommonPopupModel> mData = new ArrayList<>();
    private final List<TextView> mItemViews = new ArrayList<>();
    private OnPopupFuncSelectedListener mListener;
    private int mSelectedValue = -1;

    public MenuListPopup(Context context) {
        super(context);
        mContext = context;
        mGrid = new GridLayout(context);
        int padding = ViewActivityUtil.dip2px(context, 8f);
        mGrid.setPadding(padding, padding, padding, padding);
        mGrid.setBackgroundColor(Color.WHITE);
        setContentView(mGrid);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Columns of the grid; one column makes a vertical list. */
    public int getSpanCount() {
        return 1;
    }

    public void setData(List<? extends CommonPopupModel> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        rebuild();
    }

    public void setListener(OnPopupFuncSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedValue(int value) {
        mSelectedValue = value;
        refreshSelection();
    }

    public int getSelectedValue() {
        return mSelectedValue;
    }

    /** What setSelectedValue and getSelectedValue speak of for an item; by default its value. */
    protected int getSelectionKey(CommonPopupModel model) {
        return model.getValue();
    }

    /** Draws one item; by default the icon it shows. */
    protected void bindItem(TextView itemView, CommonPopupModel model) {
        itemView.setBackgroundResource(model.getShow());
    }

    /**
     * Shows one item for each row of a popup's table, with its value and its icon from the given
     * columns and its accessibility text from the third.
     */
    protected void setItems(int[][] rows, int valueColumn, int iconColumn) {
        List<CommonPopupModel> list = new ArrayList<>();
        for (int[] row : rows) {
            list.add(new CommonPopupModel(row[valueColumn], row[iconColumn], row[2]));
        }
        setData(list);
    }

    /** The row of a popup's table whose column holds the value, or null. */
    protected static int[] findRow(int[][] rows, int column, int value) {
        for (int[] row : rows) {
            if (row[column] == value) {
                return row;
            }
        }
        return null;
    }

    /** Shows the popup above a menu bar shown at (x, y), aligned with the anchor. */
    public void showMenubarPopup(View anchor, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int top = Math.max(0, y - content.getMeasuredHeight());
        showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], top);
    }

    private void rebuild() {
        mGrid.removeAllViews();
        mItemViews.clear();
        mGrid.setColumnCount(Math.max(1, getSpanCount()));
        int size = ViewActivityUtil.dip2px(mContext, 40f);
        int margin = ViewActivityUtil.dip2px(mContext, 4f);
        for (final CommonPopupModel model : mData) {
            TextView itemView = new TextView(mContext);
            itemView.setGravity(Gravity.CENTER);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            itemView.setLayoutParams(lp);
            if (model.getDesc() != 0) {
                itemView.setContentDescription(mContext.getString(model.getDesc()));
            }
            bindItem(itemView, model);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedValue = getSelectionKey(model);
                    refreshSelection();
                    if (mListener != null) {
                        mListener.onPopupFuncSelect(model.getValue(), model.getShow());
                    }
                }
            });
            mGrid.addView(itemView);
            mItemViews.add(itemView);
        }
        refreshSelection();
    }

    private void refreshSelection() {
        int stroke = ViewActivityUtil.dip2px(mContext, 2f);
        for (int i = 0; i < mItemViews.size(); i++) {
            TextView itemView = mItemViews.get(i);
            boolean selected = getSelectionKey(mData.get(i)) == mSelectedValue;
            itemView.setSelected(selected);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(stroke, selected ? SELECTED_BORDER_COLOR : Color.TRANSPARENT);
            itemView.setForeground(border);
        }
    }
}
