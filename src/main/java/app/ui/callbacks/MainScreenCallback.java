/*
 * Marks the screen that shows the unread-notification badge (MainActivity registers itself as
 * BaseActivity.listener); the notification-count callbacks refresh the badge through it.
 */
package app.ui.callbacks;

public interface MainScreenCallback {
}
