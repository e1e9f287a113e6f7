/*
 * Stand-in of the meeting SDK's reminder row, for building and running without the SDK: a
 * reminder with the message it is set on (null when the message is no longer available) and
 * whether the row is highlighted.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;

public class ReminderMessageItem {

    private final IMProtos.ReminderInfo reminder;
    private final MMMessageItem messageItem;
    private boolean highlighted;

    public ReminderMessageItem(IMProtos.ReminderInfo reminder, MMMessageItem messageItem) {
        this.reminder = reminder;
        this.messageItem = messageItem;
    }

    public IMProtos.ReminderInfo getReminder() {
        return reminder;
    }

    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
