/*
 * Groups the completion, per-subject score and activity summary sections of the stats payload.
 * Gson builds each nested object from its own JSON key, and the getters hand back those same
 * stored instances rather than copies.
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class StatsParent {

    /**
     * Any of the three sections is null if its key is absent. A chain such as
     * getCourseCompletion().getScore() must therefore check each level before it dereferences.
     */
    @Expose
    @SerializedName("CourseCompletion")
    private CourseCompletion courseCompletion;

    @Expose
    @SerializedName("CourseScore")
    private CourseScore courseScore;

    @Expose
    @SerializedName("CourseSummary")
    private CourseSummary courseSummary;

    public final CourseCompletion getCourseCompletion() {
        return courseCompletion;
    }

    public final CourseScore getCourseScore() {
        return courseScore;
    }

    public final CourseSummary getCourseSummary() {
        return courseSummary;
    }

    public final void setCourseCompletion(CourseCompletion value) {
        courseCompletion = value;
    }

    public final void setCourseScore(CourseScore value) {
        courseScore = value;
    }

    public final void setCourseSummary(CourseSummary value) {
        courseSummary = value;
    }
}
