/*
 * Holds one subject's entry in CourseScore's list: its score and remaining score, a sort order, a
 * colour string, and the subject's id and name. Gson sets each field from the key named on it.
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SubjectScore {

    @Expose
    @SerializedName("RemainingScore")
    private Double remainingScore;

    @Expose
    @SerializedName("Score")
    private Double score;

    /**
     * Gson keeps list entries in response order, and sortOrder is only stored data here. Any
     * ordering by it must be done by the caller, and a comparator must handle a null value.
     */
    @Expose
    @SerializedName("SortOrder")
    private Integer sortOrder;

    /**
     * Stored as the raw string from the response, with no parsing or format check here.
     */
    @Expose
    @SerializedName("SubjectColor")
    private String subjectColor;

    @Expose
    @SerializedName("SubjectId")
    private Integer subjectId;

    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    public final Double getRemainingScore() {
        return remainingScore;
    }

    public final Double getScore() {
        return score;
    }

    public final Integer getSortOrder() {
        return sortOrder;
    }

    public final String getSubjectColor() {
        return subjectColor;
    }

    public final Integer getSubjectId() {
        return subjectId;
    }

    public final String getSubjectName() {
        return subjectName;
    }

    public final void setRemainingScore(Double value) {
        remainingScore = value;
    }

    public final void setScore(Double value) {
        score = value;
    }

    public final void setSortOrder(Integer value) {
        sortOrder = value;
    }

    public final void setSubjectColor(String value) {
        subjectColor = value;
    }

    public final void setSubjectId(Integer value) {
        subjectId = value;
    }

    public final void setSubjectName(String value) {
        subjectName = value;
    }
}
