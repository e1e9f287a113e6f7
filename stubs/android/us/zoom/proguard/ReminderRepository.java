/*
 * Stand-in of the meeting SDK's message reminder repository, for building and running without the
 * SDK. The real one reads and changes reminders through the messenger; without a messenger session
 * reminders are off, there are none, nothing is unread, and changes fail (-1).
 */
package us.zoom.proguard;

public class ReminderRepository {

    public boolean isReminderEnabled() {
        return false;
    }

    public int getRemindersCount() {
        return 0;
    }

    /** -1 while the count is still loading. */
    public int getUnreadCount() {
        return 0;
    }

    public boolean hasReminder(String sessionId, long serverTime) {
        return false;
    }

    /** Result code of the request; 0 is success. */
    public int completeReminder(String sessionId, long serverTime) {
        return -1;
    }

    public Integer getSessionReminderCount(String sessionId, long serverTime) {
        return null;
    }

    /** Index of the remind-me option matching the reminder's due time; null when none does. */
    public Integer getReminderOptionIndex(String sessionId, long serverTime) {
        return null;
    }
}
