/*
 * Holds a review of one assignment as parsed by Gson: an AssigneeName, an obtained score, remarks
 * and a list of files, each bound to its JSON key. AssignmentModel holds it as a nested object.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CandidateAssignmentReview {
    @SerializedName("AssigneeName")
    @Expose
    private String assigneeName;
    @SerializedName("ObtainedScore")
    @Expose
    private Double obtainedScore;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Reuses AssignmentFiles, so each entry also has the unannotated download flag, which starts
     * null. An absent key leaves the whole list null, while an empty array gives an empty list.
     */
    @SerializedName("ReviewAssignmentFiles")
    @Expose
    private List<AssignmentFiles> reviewAssignmentFiles;

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public Double getObtainedScore() {
        return obtainedScore;
    }

    public void setObtainedScore(Double obtainedScore) {
        this.obtainedScore = obtainedScore;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<AssignmentFiles> getReviewAssignmentFiles() {
        return reviewAssignmentFiles;
    }

    public void setReviewAssignmentFiles(List<AssignmentFiles> reviewAssignmentFiles) {
        this.reviewAssignmentFiles = reviewAssignmentFiles;
    }
}
