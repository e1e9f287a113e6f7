/*
 * Wraps one JSON response that holds a list of AssignmentProgress entries and a selected subject
 * id, both set by Gson from their named keys.
 */
package com.alrevia.kipslms.models.responses.assignment;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class SosAssignmentParent {
    /**
     * The AssignmentsProgress key maps to this differently named field. A missing key leaves null,
     * while an empty array gives an empty list.
     */
    @SerializedName("AssignmentsProgress")
    @Expose
    private List<AssignmentProgress> sOSAssignmentProgresses;
    @SerializedName("SelectedSubjectId")
    @Expose
    private Integer selectedSubjectId;

    public List<AssignmentProgress> getSOSAssignmentProgresses() {
        return sOSAssignmentProgresses;
    }

    public void setSOSAssignmentProgresses(List<AssignmentProgress> sOSAssignmentProgresses) {
        this.sOSAssignmentProgresses = sOSAssignmentProgresses;
    }

    public Integer getSelectedSubjectId() {
        return selectedSubjectId;
    }

    public void setSelectedSubjectId(Integer selectedSubjectId) {
        this.selectedSubjectId = selectedSubjectId;
    }
}
