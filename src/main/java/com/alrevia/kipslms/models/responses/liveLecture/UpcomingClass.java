/*
 * Holds a short summary of one upcoming class read from JSON by Gson: color, description, icon,
 * subject name, topic and a topic id. Unlike SubscribedClass, it has no times, meeting credentials
 * or status. All fields are Strings or boxed Integers and are null when their key is absent.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class UpcomingClass {
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Boxed, so it is null when omitted. Compare it with equals() rather than ==, since Integer
     * identity only holds for small cached values.
     */
    @Expose
    @SerializedName("MeetingTopicId")
    private Integer meetingTopicId;
    /**
     * Stored as given. Any image loading is left to the caller.
     */
    @Expose
    @SerializedName("SubjectIcon")
    private String subjectIcon;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;
    @Expose
    @SerializedName("Topic")
    private String topic;

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getMeetingTopicId() {
        return this.meetingTopicId;
    }

    public final String getSubjectIcon() {
        return this.subjectIcon;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setMeetingTopicId(Integer meetingTopicId) {
        this.meetingTopicId = meetingTopicId;
    }

    public final void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }
}
