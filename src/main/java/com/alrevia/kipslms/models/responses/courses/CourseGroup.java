/*
 * Names the group a course belongs to, as an id and a display name. The id is a primitive int, so
 * a missing key leaves 0, and the name starts empty instead of null.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CourseGroup {
    @SerializedName("CourseGroupId")
    @Expose
    private int courseGroupId;

    @SerializedName("CourseGroupName")
    @Expose
    private String courseGroupName = "";

    public final int getCourseGroupId() {
        return this.courseGroupId;
    }

    public final String getCourseGroupName() {
        return this.courseGroupName;
    }

    public final void setCourseGroupId(int courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public final void setCourseGroupName(String courseGroupName) {
        this.courseGroupName = courseGroupName;
    }
}
