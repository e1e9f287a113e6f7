/*
 * Stand-in of the meeting SDK's select tool popup, for building and running without the SDK. Its
 * items are tools, by AnnoToolType ordinal, each with its toolbar icon and accessibility text.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public class SelectorPopup extends MenuListPopup {

    public static final int SELECTOR = AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal();

    /** Icon, tool ordinal and accessibility text of each item. */
    private static final int[][] sItemMap = {
            {R.drawable.zm_ic_whiteboard_select, AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal(), R.string.zm_whiteboard_accessibility_select},
            {R.drawable.zm_ic_whiteboard_pan, AnnoToolType.ANNO_TOOL_TYPE_PAN.ordinal(), R.string.zm_whiteboard_accessibility_pan}
    };

    public SelectorPopup(Context context) {
        super(context);
        setItems(sItemMap, 1, 0);
    }

    /** The toolbar icon of a select tool, or -1 for another tool. */
    public static int getToolbarResIdOfSelectType(int toolType) {
        int[] item = findRow(sItemMap, 1, toolType);
        return item == null ? -1 : item[0];
    }
}
