/*
 * Describes one activity scheduled on a group day, as Gson reads each element of
 * SubjectGroupDayActivities or of the data list in SubjectGroupDayActivitiesParent. ActivityType
 * is a raw number, and the id fields for content, assignment and test sit side by side, so which
 * of them are filled depends on what the server sends for that activity. All values are boxed and
 * pass through the accessors unchanged, so a missing key reads back as null.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.CourseDate;

@SuppressWarnings("unused")
@Keep
public final class SubjectGroupDayActivities {
    /**
     * No mapping of these values to activity kinds happens in this class.
     */
    @SerializedName("ActivityType")
    @Expose
    private Integer activityType;

    @SerializedName("AssignmentId")
    @Expose
    private Integer assignmentId;

    /**
     * The field is candidateSosId but the key is CandidateSOSId; Gson matches on the key alone,
     * case sensitively.
     */
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSosId;

    @SerializedName("ContentId")
    @Expose
    private Integer contentId;

    /**
     * Parsed into CourseDate from another package, so the JSON value here must fit however Gson
     * maps that type.
     */
    @SerializedName("DueDate")
    @Expose
    private CourseDate dueDate;

    @SerializedName("QuestionCount")
    @Expose
    private Integer questionCount;

    @SerializedName("TestId")
    @Expose
    private Integer testId;

    /**
     * SOSDetailAssignmentId and SOSDetailContentId keep the capitalised prefix in both key and
     * field, while SOSDetailTestId is held in sosDetailTestId; the accessors follow the field
     * names.
     */
    @SerializedName("SOSDetailAssignmentId")
    @Expose
    private Integer sOSDetailAssignmentId;

    @SerializedName("SOSDetailContentId")
    @Expose
    private Integer sOSDetailContentId;

    @SerializedName("SOSDetailTestId")
    @Expose
    private Integer sosDetailTestId;

    @SerializedName("Title")
    @Expose
    private String title;

    /**
     * The three flags are boxed Booleans whose is-named getters return them as they are. A missing
     * key yields null, and unboxing that in a condition throws NullPointerException.
     */
    @SerializedName("IsContentCompleted")
    @Expose
    private Boolean isContentCompleted;

    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;

    @SerializedName("IsExpired")
    @Expose
    private Boolean isExpired;

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public Integer getCandidateSosId() {
        return candidateSosId;
    }

    public void setCandidateSosId(Integer candidateSosId) {
        this.candidateSosId = candidateSosId;
    }

    public Boolean isContentCompleted() {
        return isContentCompleted;
    }

    public void setContentCompleted(Boolean contentCompleted) {
        this.isContentCompleted = contentCompleted;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public CourseDate getDueDate()
    {
        return dueDate;
    }

    public void setDueDate(CourseDate dueDate)
    {
        this.dueDate = dueDate;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public Boolean isExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public Integer getTestId() {
        return testId;
    }

    public void setTestId(Integer testId)
    {
        this.testId = testId;
    }

    public Integer getSOSDetailAssignmentId() {
        return sOSDetailAssignmentId;
    }

    public void setSOSDetailAssignmentId(Integer sOSDetailAssignmentId) {
        this.sOSDetailAssignmentId = sOSDetailAssignmentId;
    }

    public void setSOSDetailContentId(Integer sOSDetailContentId) {
        this.sOSDetailContentId = sOSDetailContentId;
    }

    public Integer getSOSDetailContentId() {
        return sOSDetailContentId;
    }

    public Integer getSosDetailTestId() {
        return sosDetailTestId;
    }

    public void setSosDetailTestId(Integer sosDetailTestId) {
        this.sosDetailTestId = sosDetailTestId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
