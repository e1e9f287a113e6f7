/*
 * Stand-in of the meeting SDK's whiteboard page list, for building and running without the SDK.
 * The pages come from the engine's page manager; with no document open the list is empty.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import us.zoom.videomeetings.R;

public class PagesView extends LinearLayout {

    public interface PagesListener {
        void afterClickItem();

        void afterDataChange();
    }

    public PagesView(Context context) {
        this(context, null);
    }

    public PagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The pages button icon for the current page index, or -1 when no page is current. */
    public static int getToolbarResIdByPageSize(int pageIndex) {
        return pageIndex >= 0 ? R.drawable.zm_ic_whiteboard_pages : -1;
    }
}
