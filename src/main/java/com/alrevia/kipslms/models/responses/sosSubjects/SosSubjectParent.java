/*
 * Top of a subject's study tree as Gson reads it: a subject with its ids and names, holding a list
 * of SubjectActivityGroups, each of which holds days, which in turn hold day activities. Fields
 * are set by reflection from their @SerializedName keys, and the accessors pass values through
 * unchanged, so absent keys leave the boxed ids and the list null.
 */
package com.alrevia.kipslms.models.responses.sosSubjects;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
@SuppressWarnings("unused")
public final class SosSubjectParent
{
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSosId;

    @SerializedName("ProgramName")
    @Expose
    private String programName;


    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    /**
     * The Java name sosSubjectsActivityGroups differs from its key SubjectActivityGroups, and only
     * the key decides what Gson fills. An empty JSON array gives an empty list; a missing key
     * gives null.
     */
    @SerializedName("SubjectActivityGroups")
    @Expose
    private List<SubjectActivityGroups> sosSubjectsActivityGroups;

    public Integer getCandidateSosId() {
        return candidateSosId;
    }

    public void setCandidateSosId(Integer candidateSosId) {
        this.candidateSosId = candidateSosId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public List<SubjectActivityGroups> getSosSubjectsActivityGroups() {
        return sosSubjectsActivityGroups;
    }

    public void setSosSubjectsActivityGroups(List<SubjectActivityGroups> sosSubjectsActivityGroups) {
        this.sosSubjectsActivityGroups = sosSubjectsActivityGroups;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
