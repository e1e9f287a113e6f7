/*
 * Holds one submission for an assignment as Gson parses it: the identifiers linking it to an
 * assignment, a description, a submission type and the files sent. AssignmentModel embeds it, and
 * its ids repeat keys found there, but nothing here checks that they match.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CandidateAssignmentSubmission {
    /**
     * Typed as AssignmentFiles, not CandidateAssignmentFile, so each entry's id is read from the
     * AssignmentFileId key. A payload keyed CandidateAssignmentFileId would leave those ids null.
     */
    @SerializedName("AssignmentFiles")
    @Expose
    private List<AssignmentFiles> assignmentFiles;
    @SerializedName("AssignmentId")
    @Expose
    private Integer assignmentId;
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSOSId;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("SOSDetailAssignmentId")
    @Expose
    private Integer sOSDetailAssignmentId;
    /**
     * Kept as a raw Integer code with no mapping to named values in this class; null when the key
     * is absent.
     */
    @SerializedName("SubmissionType")
    @Expose
    private Integer submissionType;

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

    public Integer getCandidateSOSId() {
        return candidateSOSId;
    }

    public void setCandidateSOSId(Integer candidateSOSId) {
        this.candidateSOSId = candidateSOSId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSOSDetailAssignmentId() {
        return sOSDetailAssignmentId;
    }

    public void setSOSDetailAssignmentId(Integer sOSDetailAssignmentId) {
        this.sOSDetailAssignmentId = sOSDetailAssignmentId;
    }

    public Integer getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(Integer submissionType) {
        this.submissionType = submissionType;
    }
}
