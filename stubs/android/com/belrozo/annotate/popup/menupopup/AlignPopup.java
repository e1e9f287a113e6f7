/*
 * Stand-in of the meeting SDK's text alignment popup, for building and running without the SDK.
 * Its items are the alignments 0 start, 1 center and 2 end.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;

import us.zoom.videomeetings.R;

public class AlignPopup extends MenuListPopup {

    /** Alignment, its icon and its accessibility text. */
    private static final int[][] sAlignMap = {
            {0, R.drawable.zm_ic_whiteboard_align_left, R.string.zm_whiteboard_accessibility_align_left},
            {1, R.drawable.zm_ic_whiteboard_align_center, R.string.zm_whiteboard_accessibility_align_center},
            {2, R.drawable.zm_ic_whiteboard_align_right, R.string.zm_whiteboard_accessibility_align_right}
    };

    public AlignPopup(Context context) {
        super(context);
        setItems(sAlignMap, 0, 1);
    }

    @Override
    public int getSpanCount() {
        return sAlignMap.length;
    }

    /** The icon of an alignment, or -1 for a value that is no alignment. */
    public static int getToolbarResIdByAligh(int align) {
        int[] item = findRow(sAlignMap, 0, align);
        return item == null ? -1 : item[1];
    }
}
