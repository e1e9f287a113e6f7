/*
 * Carries the full detail of one assignment as Gson parses it from a JSON response. It combines
 * plain values with nested objects: the attached AssignmentFiles list, a
 * CandidateAssignmentSubmission, a CandidateAssignmentReview, an ItemRating and a ReportProblem.
 * Gson builds each nested object and list recursively from the matching JSON object or array, so
 * the whole tree comes from one parse. The class computes nothing, and every field is a reference,
 * so an absent key leaves null and callers must check before unboxing or iterating.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.report.ReportProblem;

import java.util.List;

@Keep
public final class AssignmentModel {
    /**
     * A JSON array here becomes a List of AssignmentFiles. An empty array gives an empty list, but
     * a missing key gives null, so iteration needs a null check.
     */
    @SerializedName("AssignmentFiles")
    @Expose
    private List<AssignmentFiles> assignmentFiles;
    @SerializedName("AssignmentId")
    @Expose
    private Integer assignmentId;
    @SerializedName("AssignmentReviewStatus")
    @Expose
    private Integer assignmentReviewStatus;
    /**
     * No setter exists, so only Gson's parse assigns this value.
     */
    @SerializedName("AssignmentSubmissionStatus")
    @Expose
    private Integer assignmentSubmissionStatus;
    /**
     * Null when the response has no review object; the review carries its own score, remarks and
     * file list.
     */
    @SerializedName("CandidateAssignmentReview")
    @Expose
    private CandidateAssignmentReview candidateAssignmentReview;
    /**
     * Null when the response has no submission object; the submission carries its own
     * AssignmentFiles list, separate from the one above.
     */
    @SerializedName("CandidateAssignmentSubmission")
    @Expose
    private CandidateAssignmentSubmission candidateAssignmentSubmission;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("EnableAttachment")
    @Expose
    private Boolean enableAttachment;
    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;
    /**
     * Read from its own key and not derived from whether candidateAssignmentSubmission is present;
     * nothing here ties the two together.
     */
    @SerializedName("IsSubmitted")
    @Expose
    private Boolean isSubmitted;
    @SerializedName("ItemRating")
    @Expose
    private ItemRating itemRating;
    /**
     * A Double, so a fractional value such as 7.5 is kept, unlike the Integer score field, which
     * cannot hold it.
     */
    @SerializedName("ObtainedScore")
    @Expose
    private Double obtainedScore;
    /**
     * Assigned only by Gson, since the class has no setter for it.
     */
    @SerializedName("ReportProblem")
    @Expose
    private ReportProblem reportProblem;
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

    public List<AssignmentFiles> getAssignmentFiles() {
        return assignmentFiles;
    }

    public void setAssignmentFiles(List<AssignmentFiles> assignmentFiles) {
        this.assignmentFiles = assignmentFiles;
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

    public CandidateAssignmentReview getCandidateAssignmentReview() {
        return candidateAssignmentReview;
    }

    public void setCandidateAssignmentReview(CandidateAssignmentReview candidateAssignmentReview) {
        this.candidateAssignmentReview = candidateAssignmentReview;
    }

    public CandidateAssignmentSubmission getCandidateAssignmentSubmission() {
        return candidateAssignmentSubmission;
    }

    public void setCandidateAssignmentSubmission(CandidateAssignmentSubmission candidateAssignmentSubmission) {
        this.candidateAssignmentSubmission = candidateAssignmentSubmission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getEnableAttachment() {
        return enableAttachment;
    }

    public void setEnableAttachment(Boolean enableAttachment) {
        this.enableAttachment = enableAttachment;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    /**
     * Boxed, so null means the key was absent rather than false;
     * Boolean.TRUE.equals(isSubmitted()) tests it without risking an unboxing
     * NullPointerException.
     */
    public Boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(Boolean submitted) {
        isSubmitted = submitted;
    }

    public ItemRating getItemRating() {
        return itemRating;
    }

    public void setItemRating(ItemRating itemRating) {
        this.itemRating = itemRating;
    }

    public Double getObtainedScore() {
        return obtainedScore;
    }

    public void setObtainedScore(Double obtainedScore) {
        this.obtainedScore = obtainedScore;
    }

    /**
     * Returns the parsed ReportProblem, or null when absent; with no matching setter this getter
     * is the field's only accessor.
     */
    public ReportProblem getReportProblem() {
        return reportProblem;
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
