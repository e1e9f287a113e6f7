/*
 * Stand-in of the meeting SDK's contextual menu bar, for building and running without the SDK. A
 * popup that inflates the subclass layout and does the parts every bar shares: the color button
 * (ivColor) shows the bar's color and opens a palette popup, the delete button (ivDelete) reports
 * to the OnMenuBarListener and closes the bar, and an outside touch closes the bar when
 * shouldDismissWhenTouchOutSide allows. The bar never takes focus, so an edited text keeps the
 * keyboard. showLocX and showLocY hold where it was last shown.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.List;

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

public abstract class BaseMenuBar extends ZMPopupWindow implements View.OnClickListener {

    public interface OnMenuBarListener {
        void onDeleteClick();
    }

    protected int showLocX;
    protected int showLocY;
    private final ImageView mIvColor;
    private final View mIvDelete;
    private MenuListPopup mColorPopup;
    private OnMenuBarListener mListener;
    private int mShowColor;

    public BaseMenuBar(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (shouldDismissWhenTouchOutSide()) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        mIvColor = contentView.findViewById(R.id.ivColor);
        if (mIvColor != null) {
            mIvColor.setOnClickListener(this);
        }
        mIvDelete = contentView.findViewById(R.id.ivDelete);
        if (mIvDelete != null) {
            mIvDelete.setOnClickListener(this);
        }
    }

    public abstract int getLayoutId();

    public abstract List<CommonPopupModel> getColorLists();

    public abstract int getColorPopupSpanCount();

    /** A palette color was picked. */
    public abstract void onColorPopupSelected(int color);

    public boolean shouldDismissWhenTouchOutSide() {
        return true;
    }

    public void setListener(OnMenuBarListener listener) {
        mListener = listener;
    }

    /** The color the palette popup marks as chosen. */
    public int getColorPopupShowColor() {
        return mShowColor;
    }

    /** Paints the color button with the given color. */
    public void setShowColor(int color) {
        mShowColor = color;
        if (mIvColor != null) {
            mIvColor.setColorFilter(color);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showLocX = x;
        showLocY = y;
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void update(int x, int y, int width, int height) {
        showLocX = x;
        showLocY = y;
        super.update(x, y, width, height);
    }

    @Override
    public void dismiss() {
        if (mColorPopup != null) {
            mColorPopup.dismiss();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == mIvColor) {
            showColorPopup(v);
        } else if (v == mIvDelete) {
            if (mListener != null) {
                mListener.onDeleteClick();
            }
            dismiss();
        }
    }

    private void showColorPopup(View anchor) {
        if (mColorPopup == null) {
            mColorPopup = new MenuListPopup(anchor.getContext()) {
                @Override
                public int getSpanCount() {
                    return getColorPopupSpanCount();
                }

                @Override
                protected void bindItem(TextView itemView, CommonPopupModel model) {
                    itemView.setBackgroundColor(model.getShow());
                }
            };
            mColorPopup.setData(getColorLists());
            mColorPopup.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
                @Override
                public void onPopupFuncSelect(int value, int show) {
                    onColorPopupSelected(value);
                    mColorPopup.dismiss();
                }
            });
        }
        mColorPopup.setSelectedValue(getColorPopupShowColor());
        mColorPopup.showMenubarPopup(anchor, showLocX, showLocY);
    }
}
