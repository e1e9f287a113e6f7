/*
 * Stand-in of the meeting SDK's text alignment popup, for building and running without the SDK.
 * Its items are the alignments 0 start, 1 center and 2 end.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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
        List<CommonPopupModel> list = new ArrayList<>();
        for (int[] item : sAlignMap) {
            list.add(new CommonPopupModel(item[0], item[1], item[2]));
        }
        setData(list);
    }

    @Override
    public int getSpanCount() {
        return sAlignMap.length;
    }

    @Override
    protected void bindItem(TextView itemView, CommonPopupModel model) {
        itemView.setBackgroundResource(model.getShow());
    }

    /** The icon of an alignment, or -1 for a value that is no alignment. */
    public static int getToolbarResIdByAligh(int align) {
        for (int[] item : sAlignMap) {
            if (item[0] == align) {
                return item[1];
            }
        }
        return -1;
    }
}
