/*
 * Stand-in of the meeting SDK's context menu entry, for building and running without the SDK: a
 * label, the action code it stands for, and image spans drawn inside the label.
 */
package us.zoom.proguard;

import java.util.Collections;
import java.util.List;

public class ContextMenuListItem {

    private final String label;
    private final int action;
    private final List<ImageSpanInfo> imageSpans;

    public ContextMenuListItem(String label, int action) {
        this(label, action, Collections.<ImageSpanInfo>emptyList());
    }

    public ContextMenuListItem(String label, int action, List<ImageSpanInfo> imageSpans) {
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
