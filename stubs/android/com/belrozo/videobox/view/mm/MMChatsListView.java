/*
 * Stand-in of the meeting SDK's chats list, for building and running without the SDK: a plain list
 * view holding only the long-press menu entry type the chat code builds for it.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

import us.zoom.proguard.ContextMenuListItem;
import us.zoom.proguard.ImageSpanInfo;

public class MMChatsListView extends ListView {

    public MMChatsListView(Context context) {
        super(context);
    }

    public MMChatsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A long-press menu entry: the context menu's entry (label, action code, image spans). */
    public static class ActionItem extends ContextMenuListItem {
        public ActionItem(String label, int action) {
            super(label, action);
        }

        public ActionItem(String label, int action, List<ImageSpanInfo> imageSpans) {
            super(label, action, imageSpans);
        }
    }
}
