/*
 * Holds a single final NotificationsActivity reference, set once in the constructor and never
 * changed. It is also the notifications list's load-more listener: near the end of the list it
 * asks for the next page of the selected status tab, to be added to the list.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.NotificationsActivity;

import app.lms.adapters.PagingCallback;

public final class NotificationsActivityHolder implements PagingCallback {

    public final NotificationsActivity activity;

    public NotificationsActivityHolder(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.isLoadMore = true;
        ++activity.pageNumber;
        activity.loadNotifications(activity.statusType, String.valueOf(activity.pageNumber));
    }
}
