/*
 * Wraps one page of upcoming class schedules: the "UpcomingClassSchedules" array becomes a list of
 * UpcomingClassSchedule, and "TotalRecords" is a separate count. Either may be null when its key
 * is missing, and the list size need not match the count.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class UpcomingClassScheduleModelParent {
    @Expose
    @SerializedName("TotalRecords")
    private Integer totalRecords;

    /**
     * Null, not empty, when the response omits the key, so iterate only after a null check.
     */
    @Expose
    @SerializedName("UpcomingClassSchedules")
    private List<UpcomingClassSchedule> upcomingClassSchedules;

    public final Integer getTotalRecords() {
        return this.totalRecords;
    }

    public final List<UpcomingClassSchedule> getUpcomingClassSchedules() {
        return this.upcomingClassSchedules;
    }

    public final void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public final void setUpcomingClassSchedules(List<UpcomingClassSchedule> upcomingClassSchedules) {
        this.upcomingClassSchedules = upcomingClassSchedules;
    }
}
