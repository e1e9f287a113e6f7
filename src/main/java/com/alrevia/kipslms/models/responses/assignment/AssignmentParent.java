/*
 * Wraps the assignment rows of one JSON response: the AssignmentList entries under the Assignments
 * key, plus a TotalRecords count, both set by Gson.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class AssignmentParent {
    @SerializedName("Assignments")
    @Expose
    private List<AssignmentList> candidateAssignmentList;
    /**
     * Read from its own key and not computed from the list, so it need not equal
     * getCandidateAssignmentList().size().
     */
    @SerializedName("TotalRecords")
    @Expose
    private Integer totalRecords;

    public List<AssignmentList> getCandidateAssignmentList() {
        return candidateAssignmentList;
    }

    public void setCandidateAssignmentList(List<AssignmentList> candidateAssignmentList) {
        this.candidateAssignmentList = candidateAssignmentList;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
