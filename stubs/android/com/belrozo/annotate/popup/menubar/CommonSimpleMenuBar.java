/*
 * Stand-in of the meeting SDK's menu bar for drawn objects, for building and running without the
 * SDK: a BaseMenuBar offering the whiteboard palette in four columns.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;

import com.belrozo.annotate.popup.menupopup.CommonPopupModel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public abstract class CommonSimpleMenuBar extends BaseMenuBar {

    /** Color, color shown and accessibility text of each palette entry. */
    public static final int[][] sColorList = {
            {0xFF252A30, 0xFF252A30, R.string.zm_whiteboard_accessibility_color_black_289013},
            {0xFFFFFFFF, 0xFFFFFFFF, R.string.zm_whiteboard_accessibility_color_white_289013},
            {0xFFE02828, 0xFFE02828, R.string.zm_whiteboard_accessibility_color_red_289013},
            {0xFFFF8422, 0xFFFF8422, R.string.zm_whiteboard_accessibility_color_orange_289013},
            {0xFFFFBF39, 0xFFFFBF39, R.string.zm_whiteboard_accessibility_color_yellow_289013},
            {0xFF00A65B, 0xFF00A65B, R.string.zm_whiteboard_accessibility_color_green_289013},
            {0xFF0E72ED, 0xFF0E72ED, R.string.zm_whiteboard_accessibility_color_blue_289013},
            {0xFF8F4FF7, 0xFF8F4FF7, R.string.zm_whiteboard_accessibility_color_purple_289013}
    };

    public CommonSimpleMenuBar(Context context) {
        super(context);
    }

    @Override
    public List<CommonPopupModel> getColorLists() {
        List<CommonPopupModel> list = new ArrayList<>();
        for (int[] color : sColorList) {
            list.add(new CommonPopupModel(color[0], color[1], color[2]));
        }
        return list;
    }

    @Override
    public int getColorPopupSpanCount() {
        return 4;
    }
}
