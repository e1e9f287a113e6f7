/*
 * Wraps a response whose activity list sits under the lowercase key data. Gson fills it with
 * SubjectGroupDayActivities elements, leaving it null if the key is absent and empty for an empty
 * array.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
@Keep
public final class SubjectGroupDayActivitiesParent
{
    @SerializedName("data")
    @Expose
    private List<SubjectGroupDayActivities> data;

    public List<SubjectGroupDayActivities> getData() {
        return data;
    }

    public void setData(List<SubjectGroupDayActivities> data) {
        this.data = data;
    }

}
