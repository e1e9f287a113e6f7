/*
 * Models a notification in more detail than NotificationList. Besides the ids, subject, message
 * and read flag, it carries the program the notification belongs to, who created it, and several
 * dates. Every date-like field (CreatedDate, ScheduleDate, DisplayNotificationDateTime, Time) is a
 * plain String copied as Gson reads it, with no parsing or format check. The accessors are pure
 * pass-throughs, and all numeric and boolean fields are boxed, so an absent key means null.
 */
package com.alrevia.kipslms.models.responses.notifications;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class NotificationsDetail {
    /**
     * Has the same key and type as the field in NotificationList, so the same id value can be
     * compared across both models.
     */
    @SerializedName("CandidateNotificationId")
    @Expose
    private Integer candidateNotificationId;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * Dates here are flat strings, while NotificationList uses a DeliveredOn object with Format
     * and Value, so code that reads both models must handle two shapes.
     */
    @SerializedName("DisplayNotificationDateTime")
    @Expose
    private String displayNotificationDateTime;
    /**
     * Null when IsRead is absent. isRead() returns that null unchanged, and unboxing it throws
     * NullPointerException.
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
    /**
     * ProgramId and ProgramName arrive as separate keys and nothing ties them together, so setting
     * one leaves the other unchanged.
     */
    @SerializedName("ProgramId")
    @Expose
    private Integer programId;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    @SerializedName("ScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Time")
    @Expose
    private String time;

    public final Integer getCandidateNotificationId() {
        return candidateNotificationId;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final String getDisplayNotificationDateTime() {
        return displayNotificationDateTime;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getNotificationId() {
        return notificationId;
    }

    public final Integer getProgramId() {
        return programId;
    }

    public final String getProgramName() {
        return programName;
    }

    public final String getScheduleDate() {
        return scheduleDate;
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

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDisplayNotificationDateTime(String displayNotificationDateTime) {
        this.displayNotificationDateTime = displayNotificationDateTime;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public final void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public final void setProgramName(String programName) {
        this.programName = programName;
    }

    public final void setRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public final void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
