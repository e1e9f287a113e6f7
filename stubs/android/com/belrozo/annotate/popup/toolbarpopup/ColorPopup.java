/*
 * Stand-in of the meeting SDK's toolbar color popup, for building and running without the SDK.
 * Its items are the whiteboard palette, each with the icon the color button shows for it.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;

import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public class ColorPopup extends MenuListPopup {

    /** Opaque color, its toolbar icon and its accessibility text. */
    private static final int[][] sColorMap = {
            {0xFF252A30, R.drawable.zm_ic_whiteboard_color_black, R.string.zm_whiteboard_accessibility_color_black_289013},
            {0xFFFFFFFF, R.drawable.zm_ic_whiteboard_color_white, R.string.zm_whiteboard_accessibility_color_white_289013},
            {0xFFE02828, R.drawable.zm_ic_whiteboard_color_red, R.string.zm_whiteboard_accessibility_color_red_289013},
            {0xFFFF8422, R.drawable.zm_ic_whiteboard_color_orange, R.string.zm_whiteboard_accessibility_color_orange_289013},
            {0xFFFFBF39, R.drawable.zm_ic_whiteboard_color_yellow, R.string.zm_whiteboard_accessibility_color_yellow_289013},
            {0xFF00A65B, R.drawable.zm_ic_whiteboard_color_green, R.string.zm_whiteboard_accessibility_color_green_289013},
            {0xFF0E72ED, R.drawable.zm_ic_whiteboard_color_blue, R.string.zm_whiteboard_accessibility_color_blue_289013},
            {0xFF8F4FF7, R.drawable.zm_ic_whiteboard_color_purple, R.string.zm_whiteboard_accessibility_color_purple_289013}
    };

    public ColorPopup(Context context) {
        super(context);
        setItems(sColorMap, 0, 1);
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    /** The color button icon of an opaque palette color, or -1 for a color not in the palette. */
    public static int getToolbarResIdByColor(int color) {
        int[] item = findRow(sColorMap, 0, color);
        return item == null ? -1 : item[1];
    }
}
