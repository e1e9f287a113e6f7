/*
 * Wraps the per-subject score list read from "SubjectsScore". StatsParent holds it under the
 * "CourseScore" key.
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CourseScore {

    /**
     * Null when the key is absent. An empty JSON array gives an empty list, and entries keep their
     * response order.
     */
    @Expose
    @SerializedName("SubjectsScore")
    private List<SubjectScore> subjectScore;

    public final List<SubjectScore> getSubjectScore() {
        return subjectScore;
    }

    public final void setSubjectScore(List<SubjectScore> value) {
        subjectScore = value;
    }
}
