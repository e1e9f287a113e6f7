/*
 * Stand-in of the meeting SDK's shape tool popup, for building and running without the SDK. Its
 * items are tools, by AnnoToolType ordinal, each with its toolbar icon and accessibility text.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public class ShapePopup extends MenuListPopup {

    public static final int RECTANGLE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE.ordinal();

    /** Icon, tool ordinal and accessibility text of each item. */
    public static final int[][] sItemMap = {
            {R.drawable.zm_ic_whiteboard_rectangle, AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE.ordinal(), R.string.zm_whiteboard_accessibility_shape_rectangle},
            {R.drawable.zm_ic_whiteboard_ellipse, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE.ordinal(), R.string.zm_whiteboard_accessibility_shape_ellipse},
            {R.drawable.zm_ic_whiteboard_diamond, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DIAMOND.ordinal(), R.string.zm_whiteboard_accessibility_shape_diamond},
            {R.drawable.zm_ic_whiteboard_triangle, AnnoToolType.ANNO_TOOL_TYPE_AUTO_TRIANGLE.ordinal(), R.string.zm_whiteboard_accessibility_shape_triangle}
    };

    public ShapePopup(Context context) {
        super(context);
        setItems(sItemMap, 1, 0);
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    /** The toolbar icon of a shape tool, or -1 for another tool. */
    public static int getToolbarResIdByShapeType(int toolType) {
        int[] item = findRow(sItemMap, 1, toolType);
        return item == null ? -1 : item[0];
    }

    /** The accessibility text of a shape tool, or -1 for another tool. */
    public static int getToolbarContentDesByShapeType(int toolType) {
        int[] item = findRow(sItemMap, 1, toolType);
        return item == null ? -1 : item[2];
    }
}
