/*
 * Stand-in of the meeting SDK's reminders screen state, for building and running without the SDK:
 * no reminders, or the reminder rows to show.
 */
package us.zoom.proguard

sealed class ReminderUiState {
    object Empty : ReminderUiState()

    class Success(val data: List<ReminderMessageItem>) : ReminderUiState()
}
