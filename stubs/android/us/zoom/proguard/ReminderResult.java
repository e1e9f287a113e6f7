/*
 * Stand-in of the meeting SDK's reminder load result, for building and running without the SDK:
 * the reminder rows of a load with its success and the unread reminder count.
 */
package us.zoom.proguard;

import java.util.List;

public class ReminderResult {

    private final boolean success;
    private final List<ReminderMessageItem> data;
    private final int unreadCount;

    public ReminderResult(boolean success, List<ReminderMessageItem> data, int unreadCount) {
        this.success = success;
        this.data = data;
        this.unreadCount = unreadCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ReminderMessageItem> data() {
        return data;
    }

    public int unreadCount() {
        return unreadCount;
    }
}
