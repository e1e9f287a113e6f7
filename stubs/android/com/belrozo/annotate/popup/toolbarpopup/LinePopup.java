/*
 * Stand-in of the meeting SDK's line tool popup, for building and running without the SDK. Its
 * items are tools, by AnnoToolType ordinal, each with its toolbar icon and accessibility text.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public class LinePopup extends MenuListPopup {

    public static final int LINE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE.ordinal();

    /** Icon, tool ordinal and accessibility text of each item. */
    private static final int[][] sItemMap = {
            {R.drawable.zm_ic_whiteboard_line, AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE.ordinal(), R.string.zm_whiteboard_accessibility_line_straight},
            {R.drawable.zm_ic_whiteboard_arrow, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW1.ordinal(), R.string.zm_whiteboard_accessibility_line_arrow},
            {R.drawable.zm_ic_whiteboard_double_arrow, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DOUBLE_ARROW.ordinal(), R.string.zm_whiteboard_accessibility_line_double_arrow}
    };

    public LinePopup(Context context) {
        super(context);
        setItems(sItemMap, 1, 0);
    }

    /** The toolbar icon of a line tool, or -1 for another tool. */
    public static int getToolbarResIdByLineType(int toolType) {
        int[] item = findRow(sItemMap, 1, toolType);
        return item == null ? -1 : item[0];
    }

    /** The accessibility text of a line tool, or -1 for another tool. */
    public static int getToolbarContentDesByLineType(int toolType) {
        int[] item = findRow(sItemMap, 1, toolType);
        return item == null ? -1 : item[2];
    }
}
