/*
 * Configures the text menu bar for sticky notes: it uses the note layout, offers a fixed palette
 * of eight colors, and binds the color button to the note background-color live data instead of
 * the text color. Everything else, including the style toggles and observer handling, comes from
 * CommonTextMenuBar.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belrozo.annotate.NoteConfigSaver;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class NoteMenuBar extends CommonTextMenuBar {

    /**
     * Colors are ARGB ints with full alpha (0xFF in the top byte).
     */
    public static final int COLOR_RED = 0xFFF7A1A1;
    public static final int COLOR_YELLOW = 0xFFFFEB99;
    public static final int COLOR_GREEN = 0xFFB8E0B8;
    public static final int COLOR_BLUE = 0xFF99BEFF;
    public static final int COLOR_PURPLE = 0xFFCFB2FF;
    public static final int COLOR_ORANGE = 0xFFFEC699;
    public static final int COLOR_BLACK = 0xFF444B53;
    public static final int COLOR_WHITE = 0xFFF5F5F5;
    public static final int DEFAULT_COLOR = COLOR_YELLOW;

    public NoteMenuBar(Context context, NoteConfigSaver configSaver) {
        super(context, configSaver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_note_menu;
    }

    /**
     * Each row holds two color values and an accessibility string resource, passed in that order
     * to CommonPopupModel. Row order sets the order of the entries in the color popup.
     */
    public static final int[][] sColorLists = {
            {COLOR_BLUE, COLOR_BLUE, R.string.zm_whiteboard_accessibility_color_blue_289013},
            {COLOR_BLACK, COLOR_BLACK, R.string.zm_whiteboard_accessibility_color_black_289013},
            {COLOR_WHITE, COLOR_WHITE, R.string.zm_whiteboard_accessibility_color_white_289013},
            {COLOR_GREEN, COLOR_GREEN, R.string.zm_whiteboard_accessibility_color_green_289013},
            {COLOR_YELLOW, COLOR_YELLOW, R.string.zm_whiteboard_accessibility_color_yellow_289013},
            {COLOR_ORANGE, COLOR_ORANGE, R.string.zm_whiteboard_accessibility_color_orange_289013},
            {COLOR_RED, COLOR_RED, R.string.zm_whiteboard_accessibility_color_red_289013},
            {COLOR_PURPLE, COLOR_PURPLE, R.string.zm_whiteboard_accessibility_color_purple_289013}
    };

    @Override
    public int getColorPopupSpanCount() {
        return 4;
    }

    @Override
    public List<CommonPopupModel> getColorLists() {
        // A new list is built on every call, so callers can modify it without affecting the static
        // table.
        List<CommonPopupModel> list = new ArrayList<>();
        for (int[] colorList : sColorLists) {
            CommonPopupModel model = new CommonPopupModel(colorList[0], colorList[1], colorList[2]);
            list.add(model);
        }
        return list;
    }

    @Override
    public int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    @Override
    public MutableLiveData getColorLiveData() {
        // Note color changes go to the background live data, so the color observer and
        // getColorPopupShowColor read and write the note background.
        return configSaver.mBgColorLiveData;
    }
}
