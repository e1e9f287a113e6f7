/*
 * Carries four activity totals for a course: assignments submitted, questions attempted, tests
 * attempted and videos watched. Gson fills them from the keys named on each field, and StatsParent
 * nests the object under "CourseSummary".
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CourseSummary {

    /**
     * All four counts are boxed Integer values. A key missing from the response leaves null, and
     * auto-unboxing such a value into an int, for example in arithmetic, throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("TotalAssignmentSubmitted")
    private Integer totalAssignmentSubmitted;

    @Expose
    @SerializedName("TotalAttemptedQuestion")
    private Integer totalAttemptedQuestion;

    @Expose
    @SerializedName("TotalTestAttempted")
    private Integer totalTestAttempted;

    @Expose
    @SerializedName("TotalVideoWatched")
    private Integer totalVideoWatched;

    public final Integer getTotalAssignmentSubmitted() {
        return totalAssignmentSubmitted;
    }

    public final Integer getTotalAttemptedQuestion() {
        return totalAttemptedQuestion;
    }

    public final Integer getTotalTestAttempted() {
        return totalTestAttempted;
    }

    public final Integer getTotalVideoWatched() {
        return totalVideoWatched;
    }

    public final void setTotalAssignmentSubmitted(Integer value) {
        totalAssignmentSubmitted = value;
    }

    public final void setTotalAttemptedQuestion(Integer value) {
        totalAttemptedQuestion = value;
    }

    public final void setTotalTestAttempted(Integer value) {
        totalTestAttempted = value;
    }

    public final void setTotalVideoWatched(Integer value) {
        totalVideoWatched = value;
    }
}
