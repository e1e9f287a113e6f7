/*
 * Wraps one page of upcoming classes: the "UpcomingClasses" array becomes a list of UpcomingClass,
 * and "TotalRecords" is stored separately. The list is null, not empty, when the key is absent.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class UpcomingClassParentModel {
    /**
     * Independent of the list length. Code that pages by this count should handle null.
     */
    @Expose
    @SerializedName("TotalRecords")
    private Integer totalRecords;

    @Expose
    @SerializedName("UpcomingClasses")
    private List<UpcomingClass> upcomingClasses;

    public final Integer getTotalRecords() {
        return this.totalRecords;
    }

    public final List<UpcomingClass> getUpcomingClasses() {
        return this.upcomingClasses;
    }

    public final void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public final void setUpcomingClasses(List<UpcomingClass> upcomingClasses) {
        this.upcomingClasses = upcomingClasses;
    }
}
