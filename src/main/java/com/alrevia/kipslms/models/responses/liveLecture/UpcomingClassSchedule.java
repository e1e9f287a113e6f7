/*
 * Describes one scheduled upcoming class as Gson reads it from JSON, with plain getters and
 * setters and no logic. It overlaps with SubscribedClass but differs in three ways: meeting status
 * is a plain Integer instead of a MeetingStatus object, there is no topic type, and it adds city,
 * class id, capacity and subscriber count. Every field is nullable when its key is missing, and
 * instances arrive in a list inside UpcomingClassScheduleModelParent.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class UpcomingClassSchedule {
    @Expose
    @SerializedName("CampusName")
    private String campusName;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    /**
     * The raw string from the server. No color parsing happens here.
     */
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * A boxed Integer that is null when omitted. Unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Duration")
    private Integer duration;
    /**
     * Both times are kept as strings exactly as sent, with no parsing or comparison in this class.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("Location")
    private String location;
    /**
     * The JSON key is "MeetingPassword", while the field and its accessors use the name
     * meetinPassword. Callers must use getMeetinPassword() and setMeetinPassword().
     */
    @Expose
    @SerializedName("MeetingPassword")
    private String meetinPassword;
    /**
     * A String, so the id is kept as text even if it looks numeric.
     */
    @Expose
    @SerializedName("MeetingId")
    private String meetingId;
    /**
     * A bare Integer code, not the MeetingStatus object used in SubscribedClass, so only the
     * numeric value is available here.
     */
    @Expose
    @SerializedName("MeetingStatus")
    private Integer meetingStatus;
    /**
     * A separate id from meetingTopicId below. Each maps to its own JSON key and can be null on
     * its own.
     */
    @Expose
    @SerializedName("MeetingTopicClassId")
    private Integer meetingTopicClassId;
    @Expose
    @SerializedName("MeetingTopicId")
    private Integer meetingTopicId;
    /**
     * Both counts are stored as received. Nothing here checks that subscriberCount stays at or
     * below participantCapacity.
     */
    @Expose
    @SerializedName("ParticipantCapacity")
    private Integer participantCapacity;
    /**
     * A raw string. It is not validated as a URL.
     */
    @Expose
    @SerializedName("ParticipantJoinUrl")
    private String participantJoinUrl;
    @Expose
    @SerializedName("Presenter")
    private String presenter;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("SubjectIcon")
    private String subjectIcon;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;
    @Expose
    @SerializedName("SubscriberCount")
    private Integer subscriberCount;
    @Expose
    @SerializedName("Topic")
    private String topic;

    public final String getCampusName() {
        return this.campusName;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getLocation() {
        return this.location;
    }

    /**
     * Returns the value read from "MeetingPassword", unchanged.
     */
    public final String getMeetinPassword() {
        return this.meetinPassword;
    }

    public final String getMeetingId() {
        return this.meetingId;
    }

    /**
     * Returns the raw status code, or null when absent. Compare it with equals() rather than ==.
     */
    public final Integer getMeetingStatus() {
        return this.meetingStatus;
    }

    public final Integer getMeetingTopicClassId() {
        return this.meetingTopicClassId;
    }

    public final Integer getMeetingTopicId() {
        return this.meetingTopicId;
    }

    public final Integer getParticipantCapacity() {
        return this.participantCapacity;
    }

    public final String getParticipantJoinUrl() {
        return this.participantJoinUrl;
    }

    public final String getPresenter() {
        return this.presenter;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getSubjectIcon() {
        return this.subjectIcon;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    /**
     * May return null. Guard it before doing arithmetic against getParticipantCapacity().
     */
    public final Integer getSubscriberCount() {
        return this.subscriberCount;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setMeetinPassword(String meetinPassword) {
        this.meetinPassword = meetinPassword;
    }

    public final void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public final void setMeetingStatus(Integer meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public final void setMeetingTopicClassId(Integer meetingTopicClassId) {
        this.meetingTopicClassId = meetingTopicClassId;
    }

    public final void setMeetingTopicId(Integer meetingTopicId) {
        this.meetingTopicId = meetingTopicId;
    }

    public final void setParticipantCapacity(Integer participantCapacity) {
        this.participantCapacity = participantCapacity;
    }

    public final void setParticipantJoinUrl(String participantJoinUrl) {
        this.participantJoinUrl = participantJoinUrl;
    }

    public final void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public final void setSubscriberCount(Integer subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }
}
