/*
 * Stand-in of the meeting SDK's message long-press menu entry, for building and running without
 * the SDK: the same entry as the file menu's (a label, the action code it stands for and an
 * optional text colour), under the message menu's name.
 */
package us.zoom.proguard;

public class MessageContextMenuItem extends FileContextMenuItem {

    public MessageContextMenuItem(String label, int action) {
        super(label, action);
    }

    public MessageContextMenuItem(String label, int action, int textColor) {
        super(label, action, textColor);
    }
}
