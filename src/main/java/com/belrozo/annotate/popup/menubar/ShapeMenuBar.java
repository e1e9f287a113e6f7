/*
 * Implements a shape menu bar with three fill-mode icons (outline, semi-filled, filled) and a
 * color popup. Unlike the text bars, it keeps no live data: a fill-mode tap updates the icons
 * immediately and then forwards the mode to the annotation manager's UI controller, and a color
 * choice is sent straight to that controller. setFillMode and setType let the owner set the
 * selection and the icon drawables from outside.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

public class ShapeMenuBar extends CommonSimpleMenuBar {

    /**
     * These mode values are passed unchanged to setShapeTransparency, and setFillMode compares
     * against them.
     */
    public static final int OUTLINE = 0;
    public static final int SEMI_FILLED = 1;
    public static final int FILLED = 2;
    private int mColor;

    private ShapeIconView mIvOutline;
    private ShapeIconView mIvSemiFilled;
    private ShapeIconView mIvFilled;
    /**
     * Each row pairs a fill mode with its icon drawable, in OUTLINE, SEMI_FILLED, FILLED order.
     * setType reads the rows by position.
     */
    private static final int[][] sCircleFillModeMap = new int[][]{
            {OUTLINE, R.drawable.zm_ic_whiteboard_circle_outline_normal},
            {SEMI_FILLED, R.drawable.zm_ic_whiteboard_circle_semi_filled_normal},
            {FILLED, R.drawable.zm_ic_whiteboard_circle_filled_normal}
    };

    public ShapeMenuBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Any fill icon missing from the layout stays null, and every later use checks it before
     * touching it.
     */
    private void init(Context context) {
        View contentView = getContentView();
        mIvOutline  = contentView.findViewById(R.id.ivOutline);
        mIvSemiFilled  = contentView.findViewById(R.id.ivSemiFilled);
        mIvFilled  = contentView.findViewById(R.id.ivFilled);
        if (mIvOutline != null) {
            mIvOutline.setOnClickListener(this);
        }
        if (mIvSemiFilled != null) {
            mIvSemiFilled.setOnClickListener(this);
        }
        if (mIvFilled != null){
            mIvFilled.setOnClickListener(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_shape_menu;
    }

    /**
     * The icons are updated before the manager check, so the selection changes even when no
     * annotation instance exists. In that case only the call to the controller is skipped. Clicks
     * on other views return before reaching the controller.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int mode;
        ZmAnnotationInstance zmAnnotationMgr = ZmAnnotationMgr.getInstance();
        if (v == mIvOutline) {
            mode = OUTLINE;
            setFillMode(mode);
            if (zmAnnotationMgr == null) {
                return;
            }
        } else if (v == mIvFilled) {
            mode = FILLED;
            setFillMode(mode);
            if (zmAnnotationMgr == null) {
                return;
            }
        } else if (v == mIvSemiFilled){
            mode = SEMI_FILLED;
            setFillMode(mode);
            if (zmAnnotationMgr == null) {
                return;
            }
        } else {
            return;
        }
        zmAnnotationMgr.getAnnoUIControllerMgr().setShapeTransparency(mode);
    }

    @Override
    public void onColorPopupSelected(int bgColor) {
        // Without an annotation instance the chosen color is dropped. No local state records it.
        ZmAnnotationInstance zmAnnotationMgr = ZmAnnotationMgr.getInstance();
        if (zmAnnotationMgr == null) {
            return;
        }
        zmAnnotationMgr.getAnnoUIControllerMgr().setShapeColor(bgColor);
    }

    /**
     * Exactly one icon ends up selected for a valid mode. Example: FILLED (2) selects only the
     * filled icon, while an unknown value deselects all three.
     */
    public void setFillMode(int fillMode) {
        if (mIvFilled != null) {
            mIvFilled.setSelected(fillMode == FILLED);
        }
        if (mIvOutline != null) {
            mIvOutline.setSelected(fillMode == OUTLINE);
        }
        if (mIvSemiFilled != null) {
            mIvSemiFilled.setSelected(fillMode == SEMI_FILLED);
        }
    }

    /**
     * Each fill icon is assigned the drawable from its own row of sCircleFillModeMap: row 0 for
     * outline, row 1 for semi-filled, row 2 for filled.
     */
    public void setType(int circle) {
        int[][] circleInnerDrawableMap = sCircleFillModeMap;
        if (mIvOutline != null) {
            mIvOutline.setBaseDrawableWithResId(circleInnerDrawableMap[0][1]);
        }
        if (mIvSemiFilled != null) {
            mIvSemiFilled.setBaseDrawableWithResId(circleInnerDrawableMap[1][1]);
        }
        if (mIvFilled != null) {
            mIvFilled.setBaseDrawableWithResId(circleInnerDrawableMap[2][1]);
        }
    }

    public interface OnShapeChangeListener {
        void onShapeColorChange(int color);

        void onShapeFillModeChange(int fillMode);
    }
}
