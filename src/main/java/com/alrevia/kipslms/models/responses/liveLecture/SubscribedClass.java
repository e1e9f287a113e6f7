/*
 * Describes one subscribed class as Gson reads it from JSON, with plain getters and setters and no
 * logic. Two fields are nested objects, MeetingStatus and TopicType, each a name/value pair. All
 * other fields are Strings or boxed Integers and stay null when the response omits them. Instances
 * arrive in a list inside SubscribedClassParentModel.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SubscribedClass {
    @Expose
    @SerializedName("CampusName")
    private String campusName;
    /**
     * Kept as the raw string from the server. It is not parsed into a color value here.
     */
    @Expose
    @SerializedName("Color")
    private String color;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * A boxed Integer with no unit conversion, so it is null when absent and must be checked
     * before unboxing.
     */
    @Expose
    @SerializedName("Duration")
    private Integer duration;
    /**
     * Times are kept as strings exactly as sent. No parsing or time zone handling happens in this
     * class.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("JoiningCount")
    private Integer joiningCount;
    @Expose
    @SerializedName("Location")
    private String location;
    /**
     * A String, unlike the Integer ids below, so a numeric id is kept as text.
     */
    @Expose
    @SerializedName("MeetingId")
    private String meetingId;
    @Expose
    @SerializedName("MeetingParticipantId")
    private Integer meetingParticipantId;
    /**
     * Stored and returned as received, with no transformation.
     */
    @Expose
    @SerializedName("MeetingPassword")
    private String meetingPassword;
    /**
     * A nested object, so it is null when the key is missing. Otherwise it holds a MeetingStatus
     * whose own name defaults to "" and value to 0.
     */
    @Expose
    @SerializedName("MeetingStatus")
    private MeetingStatus meetingStatus;
    @Expose
    @SerializedName("MeetingTopicId")
    private Integer meetingTopicId;
    /**
     * A raw string. It is not validated as a URL here.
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
    @SerializedName("Topic")
    private String topic;
    /**
     * A nested name/value object like meetingStatus. Check it for null before calling getName() or
     * getValue().
     */
    @Expose
    @SerializedName("TopicType")
    private TopicType topicType;

    public final String getCampusName() {
        return this.campusName;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Unboxing a null result throws NullPointerException, so test it first.
     */
    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final Integer getJoiningCount() {
        return this.joiningCount;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMeetingId() {
        return this.meetingId;
    }

    public final Integer getMeetingParticipantId() {
        return this.meetingParticipantId;
    }

    public final String getMeetingPassword() {
        return this.meetingPassword;
    }

    /**
     * May return null. Chained calls such as getMeetingStatus().getValue() need a null check.
     */
    public final MeetingStatus getMeetingStatus() {
        return this.meetingStatus;
    }

    public final Integer getMeetingTopicId() {
        return this.meetingTopicId;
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

    public final String getTopic() {
        return this.topic;
    }

    /**
     * May return null when "TopicType" is absent from the JSON.
     */
    public final TopicType getTopicType() {
        return this.topicType;
    }

    public final void setCampusName(String campusName) {
        this.campusName = campusName;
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

    public final void setJoiningCount(Integer joiningCount) {
        this.joiningCount = joiningCount;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public final void setMeetingParticipantId(Integer meetingParticipantId) {
        this.meetingParticipantId = meetingParticipantId;
    }

    public final void setMeetingPassword(String meetingPassword) {
        this.meetingPassword = meetingPassword;
    }

    public final void setMeetingStatus(MeetingStatus meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public final void setMeetingTopicId(Integer meetingTopicId) {
        this.meetingTopicId = meetingTopicId;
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

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    public final void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }
}
