/*
 * Holds a single final NotificationsActivity reference, set once in the constructor and never
 * changed.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.NotificationsActivity;

public final class NotificationsActivityHolder {

    public final NotificationsActivity activity;

    public NotificationsActivityHolder(NotificationsActivity activity) {
        this.activity = activity;
    }
}
