/*
 * Stand-in of the meeting SDK's chats list, for building and running without the SDK: a plain list
 * view holding only the long-press menu entry type the chat code builds for it.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import us.zoom.proguard.ImageSpanInfo;

public class MMChatsListView extends ListView {

    public MMChatsListView(Context context) {
        super(context);
    }

    public MMChatsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A long-press menu entry: label, action code and image spans inside the label. */
    public static class ActionItem {
        private final String label;
        private final int action;
        private final List<ImageSpanInfo> imageSpans;

        public ActionItem(String label, int action) {
            this(label, action, Collections.<ImageSpanInfo>emptyList());
        }

        public ActionItem(String label, int action, List<ImageSpanInfo> imageSpans) {
            this.label = label;
            this.action = action;
            this.imageSpans = imageSpans;
        }

        public String getLabel() {
            return label;
        }

        public int getAction() {
            return action;
        }

        public List<ImageSpanInfo> getImageSpans() {
            return imageSpans;
        }
    }
}
