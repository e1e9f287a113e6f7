/*
 * Stand-in of the meeting SDK's file long-press menu entry, for building and running without the
 * SDK: a label, the action code it stands for and an optional text colour.
 */
package us.zoom.proguard;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public class FileContextMenuItem implements ZMMenuAdapter.MenuItem {

    private final String label;
    private final int action;
    private final int textColor;

    public FileContextMenuItem(String label, int action) {
        this(label, action, 0);
    }

    public FileContextMenuItem(String label, int action, int textColor) {
        this.label = label;
        this.action = action;
        this.textColor = textColor;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public int getAction() {
        return action;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }
}
