/*
 * Stores the unread-notification count returned by an API call in the UserSession singleton and,
 * when a main-screen listener is registered, has it refresh the notification badge.
 */
package app.ui.callbacks;

import app.callbacks.ApiCallback;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.notifications.NotificationCount;

public final class UnreadCountCallback implements ApiCallback {
    public final BaseActivity activity;

    public UnreadCountCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onSuccess(Object obj) {
        UserSession.Companion.singleton().setNotificationCount(((NotificationCount) obj).getCount());
        MainScreenCallback mainScreenCallback = this.activity.listener;
        // A registered listener must be a MainActivity, or the cast throws ClassCastException.
        if (mainScreenCallback != null) {
            ((MainActivity) mainScreenCallback).updateNotificationBadge();
        }
    }
}
