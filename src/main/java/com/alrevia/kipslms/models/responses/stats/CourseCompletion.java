/*
 * Holds a course's earned and remaining score, which Gson reads from the "Score" and
 * "RemainingScore" keys. StatsParent carries one instance under "CourseCompletion".
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CourseCompletion {

    /**
     * This is a boxed Double, so a missing or null key leaves null rather than 0.0, and callers
     * must check before unboxing.
     */
    @Expose
    @SerializedName("RemainingScore")
    private Double remainingScore;

    @Expose
    @SerializedName("Score")
    private Double score;

    public final Double getRemainingScore() {
        return remainingScore;
    }

    public final Double getScore() {
        return score;
    }

    public final void setRemainingScore(Double value) {
        remainingScore = value;
    }

    public final void setScore(Double value) {
        score = value;
    }
}
