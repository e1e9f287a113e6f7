/*
 * Describes one row of an assignment listing as Gson parses it from JSON, with each field bound to
 * the key named in its @SerializedName. Instances arrive inside AssignmentParent's list. The class
 * only stores values and never computes, validates or cross-checks them. All fields are boxed, so
 * an absent key yields null, and unboxing isExpired(), isLocked() or a number into a primitive
 * then throws NullPointerException.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.CourseDate;

@Keep
public final class AssignmentList {

    @SerializedName("ActivityGroupName")
    @Expose
    private String activityGroupName;
    @SerializedName("AssignmentId")
    @Expose
    private Integer assignmentId;
    @SerializedName("AssignmentReviewStatus")
    @Expose
    private Integer assignmentReviewStatus;
    /**
     * There is no setter for this field, so after parsing only Gson's reflective write assigns it.
     */
    @SerializedName("AssignmentSubmissionStatus")
    @Expose
    private Integer assignmentSubmissionStatus;
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSOSId;
    /**
     * A nested CourseDate that Gson builds from the DueDate JSON object; it is null when that key
     * is missing or null.
     */
    @SerializedName("DueDate")
    @Expose
    private CourseDate dueDate;
    @SerializedName("EnableAttachment")
    @Expose
    private Boolean enableAttachment;
    @SerializedName("IsExpired")
    @Expose
    private Boolean isExpired;
    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;
    /**
     * A Double, so a fractional value such as 7.5 survives. Score below is an Integer, and Gson
     * fails to parse 7.5 into it.
     */
    @SerializedName("ObtainedScore")
    @Expose
    private Double obtainedScore;
    /**
     * The lower-case s in the field name pairs with getSOSDetailAssignmentId and
     * setSOSDetailAssignmentId; only the JSON key decides what is read.
     */
    @SerializedName("SOSDetailAssignmentId")
    @Expose
    private Integer sOSDetailAssignmentId;
    @SerializedName("Score")
    @Expose
    private Integer score;
    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("SubmissionType")
    @Expose
    private Integer submissionType;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TopicId")
    @Expose
    private Integer topicId;
    @SerializedName("TopicName")
    @Expose
    private String topicName;

    public String getActivityGroupName() {
        return activityGroupName;
    }

    public void setActivityGroupName(String activityGroupName) {
        this.activityGroupName = activityGroupName;
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public Integer getAssignmentReviewStatus() {
        return assignmentReviewStatus;
    }

    public void setAssignmentReviewStatus(Integer assignmentReviewStatus) {
        this.assignmentReviewStatus = assignmentReviewStatus;
    }

    public Integer getAssignmentSubmissionStatus() {
        return assignmentSubmissionStatus;
    }

    public Integer getCandidateSOSId() {
        return candidateSOSId;
    }

    public void setCandidateSOSId(Integer candidateSOSId) {
        this.candidateSOSId = candidateSOSId;
    }

    public CourseDate getDueDate() {
        return dueDate;
    }

    public void setDueDate(CourseDate dueDate) {
        this.dueDate = dueDate;
    }

    public Boolean getEnableAttachment() {
        return enableAttachment;
    }

    public void setEnableAttachment(Boolean enableAttachment) {
        this.enableAttachment = enableAttachment;
    }

    /**
     * Returns the boxed value, so null means the payload had no IsExpired value rather than false.
     */
    public Boolean isExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public Double getObtainedScore() {
        return obtainedScore;
    }

    public void setObtainedScore(Double obtainedScore) {
        this.obtainedScore = obtainedScore;
    }

    public Integer getSOSDetailAssignmentId() {
        return sOSDetailAssignmentId;
    }

    public void setSOSDetailAssignmentId(Integer sOSDetailAssignmentId) {
        this.sOSDetailAssignmentId = sOSDetailAssignmentId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(Integer submissionType) {
        this.submissionType = submissionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
