/*
 * Models one day inside an activity group as parsed by Gson, carrying its ids, name, lock flag and
 * the list of SubjectGroupDayActivities for that day. Every field except isOpened comes from the
 * JSON key in its @SerializedName. isOpened is local state that callers change through setOpened
 * and read through isOpened.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
@Keep
public final class SubjectActivityGroupDays
{
    @SerializedName("ActivityDayName")
    @Expose
    private String activityDayName;

    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSOSId;

    @SerializedName("Day")
    @Expose
    private Integer day;

    @SerializedName("GroupName")
    @Expose
    private String groupName;

    /**
     * Boxed, so isLocked() returns null when the key is absent; using that result directly in a
     * condition unboxes it and throws NullPointerException.
     */
    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;

    private boolean isOpened;

    @SerializedName("SOSDetailId")
    @Expose
    private Integer sosDetailId;

    @SerializedName("SubjectGroupDayActivities")
    @Expose
    private List<SubjectGroupDayActivities> subjectGroupDayActivities;

    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;

    public String getActivityDayName() {
        return activityDayName;
    }

    public void setActivityDayName(String activityDayName) {
        this.activityDayName = activityDayName;
    }

    public Integer getCandidateSOSId()
    {
        return candidateSOSId;
    }

    public void setCandidateSOSId(Integer candidateSOSId)
    {
        this.candidateSOSId = candidateSOSId;
    }

    public Integer getDay()
    {
        return day;
    }

    public void setDay(Integer day)
    {
        this.day = day;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public Integer getSosDetailId()
    {
        return sosDetailId;
    }

    public void setSosDetailId(Integer sosDetailId)
    {
        this.sosDetailId = sosDetailId;
    }

    public List<SubjectGroupDayActivities> getSubjectGroupDayActivities()
    {
        return subjectGroupDayActivities;
    }

    public void setSubjectGroupDayActivities(List<SubjectGroupDayActivities> subjectGroupDayActivities)
    {
        this.subjectGroupDayActivities = subjectGroupDayActivities;
    }

    public Integer getSubjectId()
    {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId)
    {
        this.subjectId = subjectId;
    }

    /**
     * Named like a boolean getter but returns the boxed field as it is, null included.
     */
    public Boolean isLocked()
    {
        return isLocked;
    }

    public void setLocked(Boolean locked)
    {
        isLocked = locked;
    }

    public boolean isOpened()
    {
        return isOpened;
    }

    public void setOpened(boolean opened)
    {
        isOpened = opened;
    }

}
