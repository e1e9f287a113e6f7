/*
 * Wraps one page of notifications. Gson decodes the Notifications array into NotificationList
 * items and reads RemainingRecords as a boxed count.
 */
package com.alrevia.kipslms.models.responses.notifications;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class NotificationsParent {
    /**
     * The field is declared as a List, so Gson supplies its own list implementation. The getter
     * returns that same object, and it is null when the key is absent.
     */
    @SerializedName("Notifications")
    @Expose
    private List<NotificationList> notificationList;
    @SerializedName("RemainingRecords")
    @Expose
    private Integer remainingRecords;

    public final List<NotificationList> getNotificationList() {
        return notificationList;
    }

    public final Integer getRemainingRecords() {
        return remainingRecords;
    }

    public final void setNotificationList(List<NotificationList> notificationList) {
        this.notificationList = notificationList;
    }

    public final void setRemainingRecords(Integer remainingRecords) {
        this.remainingRecords = remainingRecords;
    }
}
