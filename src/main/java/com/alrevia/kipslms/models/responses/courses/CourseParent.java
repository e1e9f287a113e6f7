/*
 * Wraps the Courses array of a reply. There is no setter, so only Gson fills the list, and it
 * stays null if the key is absent.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CourseParent {
    @SerializedName("Courses")
    @Expose
    private List<CoursesData> coursesList;

    public final List<CoursesData> getCoursesList() {
        return this.coursesList;
    }
}
