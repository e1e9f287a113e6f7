/*
 * Represents one activity group of a subject, sitting between SosSubjectParent's list and the
 * per-day SubjectActivityGroupDays it contains, with a SubjectActivityGroupSummary of counts
 * alongside. Gson fills every field from its @SerializedName key. The accessors return or replace
 * the stored references directly, so changes made through a returned list are seen by this object.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
@Keep
public final class SubjectActivityGroups
{

    @SerializedName("GroupName")
    @Expose
    private String groupName;

    /**
     * Status is kept as a raw string; nothing here restricts it to known values.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * GroupProgress is an Integer copied straight from JSON; no range is enforced here.
     */
    @SerializedName("GroupProgress")
    @Expose
    private Integer groupProgress;

    /**
     * Read from the key IsFLP. isFlp() hands back null when the key is missing, so test the result
     * before unboxing it.
     */
    @SerializedName("IsFLP")
    @Expose
    private Boolean isFlp;

    @SerializedName("SubjectActivityGroupDays")
    @Expose
    private List<SubjectActivityGroupDays> subjectActivityGroupDays;

    @SerializedName("SubjectActivityGroupSummary")
    @Expose
    private SubjectActivityGroupSummary subjectActivityGroupSummary;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public Integer getGroupProgress()
    {
        return groupProgress;
    }

    public void setGroupProgress(Integer groupProgress)
    {
        this.groupProgress = groupProgress;
    }

    public Boolean isFlp() {
        return isFlp;
    }

    public void setFlp(Boolean flp) {
        isFlp = flp;
    }

    public List<SubjectActivityGroupDays> getSubjectActivityGroupDays() {
        return subjectActivityGroupDays;
    }

    public SubjectActivityGroupSummary getSubjectActivityGroupSummary() {
        return subjectActivityGroupSummary;
    }

    public void setSubjectActivityGroupSummary(SubjectActivityGroupSummary subjectActivityGroupSummary) {
        this.subjectActivityGroupSummary = subjectActivityGroupSummary;
    }

    public void setSubjectActivityGroupDays(List<SubjectActivityGroupDays> subjectActivityGroupDays) {
        this.subjectActivityGroupDays = subjectActivityGroupDays;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

}
