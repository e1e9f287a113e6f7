/*
 * Models one entry of the Notifications array. Gson fills the ids, subject, message, a read flag,
 * a plain Time string and a nested DeliveredOn timestamp from the matching keys.
 * NotificationsParent holds a list of these, and the accessors pass values through unchanged.
 */
package com.alrevia.kipslms.models.responses.notifications;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class NotificationList {
    @SerializedName("CandidateNotificationId")
    @Expose
    private Integer candidateNotificationId;
    @SerializedName("DeliveredOn")
    @Expose
    private DeliveredOn deliveredOn;
    /**
     * This is a boxed Boolean, so a missing IsRead key leaves it null, and using isRead() in a
     * boolean context then throws NullPointerException.
     */
    @SerializedName("IsRead")
    @Expose
    private Boolean isRead;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("NotificationId")
    @Expose
    private Integer notificationId;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Time")
    @Expose
    private String time;

    public final Integer getCandidateNotificationId() {
        return candidateNotificationId;
    }

    /**
     * Returns null when DeliveredOn is absent, so check the result before reading its Value.
     */
    public final DeliveredOn getDeliveredOn() {
        return deliveredOn;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getNotificationId() {
        return notificationId;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getTime() {
        return time;
    }

    public final Boolean isRead() {
        return isRead;
    }

    public final void setCandidateNotificationId(Integer candidateNotificationId) {
        this.candidateNotificationId = candidateNotificationId;
    }

    public final void setDeliveredOn(DeliveredOn deliveredOn) {
        this.deliveredOn = deliveredOn;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Changes only the flag held in this object. No code here passes the change anywhere else.
     */
    public final void setRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
