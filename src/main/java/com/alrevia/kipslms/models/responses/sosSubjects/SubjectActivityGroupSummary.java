/*
 * Holds per-group counts of assignments, graded assignments, readings, tests and videos, plus a
 * total duration, read from the SubjectActivityGroupSummary object of a SubjectActivityGroups. The
 * class has only getters, so its values come solely from Gson setting the private fields by
 * reflection. Any count the server omits reads back as null rather than zero.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
@Keep
public final class SubjectActivityGroupSummary
{

    @SerializedName("AssignmentCount")
    @Expose
    private Integer assignmentCount;

    @SerializedName("GradedAssignmentCount")
    @Expose
    private Integer gradedAssignmentCount;


    @SerializedName("ReadingCount")
    @Expose
    private Integer readingCount;

    @SerializedName("TestCount")
    @Expose
    private Integer testCount;

    @SerializedName("TotalActivitiesDuration")
    @Expose
    private Integer totalActivitiesDuration;

    @SerializedName("VideoCount")
    @Expose
    private Integer videoCount;

    public Integer getAssignmentCount() {
        return assignmentCount;
    }

    public Integer getGradedAssignmentCount() {
        return gradedAssignmentCount;
    }

    public Integer getReadingCount() {
        return readingCount;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public Integer getTotalActivitiesDuration() {
        return totalActivitiesDuration;
    }

    public Integer getVideoCount() {
        return videoCount;
    }
}
