/*
 * Receives an unread-notification count from an API call, stores it in the UserSession singleton
 * and asks the main screen to refresh its badge. Failures are ignored, so the previous count stays
 * in place.
 */
package app.ui.callbacks;

import app.callbacks.ApiCallback;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.notifications.NotificationCount;

public final class NotificationCountCallback implements ApiCallback {
    public final BaseActivity activity;

    public NotificationCountCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onSuccess(Object obj) {
        UserSession.Companion.singleton().setNotificationCount(((NotificationCount) obj).getCount());
        // With no listener registered, the count is stored but no badge is refreshed.
        MainScreenCallback mainScreenCallback = this.activity.listener;
        if (mainScreenCallback != null) {
            ((MainActivity) mainScreenCallback).updateNotificationBadge();
        }
    }
}
