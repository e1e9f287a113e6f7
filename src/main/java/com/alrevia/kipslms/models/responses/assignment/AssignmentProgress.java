/*
 * Records the progress result for one assignment as Gson reads it from JSON: scores, a percentage,
 * remarks and a submission date, each bound to its key by @SerializedName. Instances come in
 * SosAssignmentParent's list, and the class only stores values.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class AssignmentProgress {
    @SerializedName("AssignmentId")
    @Expose
    private Integer assignmentId;
    /**
     * The JSON key is ObtainScore, not the ObtainedScore used by the other assignment models, so
     * reusing that key here would leave this field null.
     */
    @SerializedName("ObtainScore")
    @Expose
    private Double obtainScore;
    /**
     * Stored as sent and not derived from obtainScore and totalScore; for 8 out of 10 this class
     * never produces 80 itself.
     */
    @SerializedName("Percentage")
    @Expose
    private Double percentage;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;
    /**
     * Kept as the raw JSON string with no parsing or format check, so callers must parse it
     * themselves.
     */
    @SerializedName("SubmittedDate")
    @Expose
    private String submittedDate;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TotalScore")
    @Expose
    private Double totalScore;

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public Double getObtainScore() {
        return obtainScore;
    }

    public void setObtainScore(Double obtainScore) {
        this.obtainScore = obtainScore;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }
}
