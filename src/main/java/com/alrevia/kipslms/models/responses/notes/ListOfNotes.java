/*
 * Describes one saved note as Gson decodes it from an element of the Notes array. It has plain
 * fields for the note text and for the subject, content and activity group the note belongs to,
 * plus nested CreatedOn and ModifiedOn objects for its timestamps. The accessors only read or
 * overwrite fields, and nothing checks the ids or keeps each id consistent with its name or title.
 * All numbers are boxed, so any absent key yields null.
 */
package com.alrevia.kipslms.models.responses.notes;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ListOfNotes {
    @SerializedName("ActivityGroupName")
    @Expose
    private String activityGroupName;
    @SerializedName("CandidateNoteId")
    @Expose
    private Integer candidateNoteId;
    @SerializedName("ContentId")
    @Expose
    private Integer contentId;
    @SerializedName("ContentTitle")
    @Expose
    private String contentTitle;
    @SerializedName("ContentType")
    @Expose
    private Integer contentType;
    /**
     * Decoded through CreatedOn's own field mapping. It is null if the key is absent, so a call
     * such as getCreatedOn().getValue() needs a null check first.
     */
    @SerializedName("CreatedOn")
    @Expose
    private CreatedOn createdOn;
    /**
     * Kept as the server's string, unlike the structured CreatedOn and ModifiedOn values, and
     * never converted to a time type here.
     */
    @SerializedName("CurrentTime")
    @Expose
    private String currentTime;
    @SerializedName("ModifiedOn")
    @Expose
    private ModifiedOn modifiedOn;
    @SerializedName("Note")
    @Expose
    private String note;
    @SerializedName("SOSDetailContentId")
    @Expose
    private Integer sosDetailContentId;
    @SerializedName("SosDetailId")
    @Expose
    private Integer sosDetailId;
    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    public final String getActivityGroupName() {
        return activityGroupName;
    }

    public final Integer getCandidateNoteId() {
        return candidateNoteId;
    }

    public final Integer getContentId() {
        return contentId;
    }

    public final String getContentTitle() {
        return contentTitle;
    }

    public final Integer getContentType() {
        return contentType;
    }

    public final CreatedOn getCreatedOn() {
        return createdOn;
    }

    public final String getCurrentTime() {
        return currentTime;
    }

    /**
     * Returns the nested object itself, not a copy, so setting its fields also changes this note.
     */
    public final ModifiedOn getModifiedOn() {
        return modifiedOn;
    }

    public final String getNote() {
        return note;
    }

    public final Integer getSosDetailContentId() {
        return sosDetailContentId;
    }

    public final Integer getSosDetailId() {
        return sosDetailId;
    }

    public final Integer getSubjectId() {
        return subjectId;
    }

    public final String getSubjectName() {
        return subjectName;
    }

    public final void setActivityGroupName(String activityGroupName) {
        this.activityGroupName = activityGroupName;
    }

    public final void setCandidateNoteId(Integer candidateNoteId) {
        this.candidateNoteId = candidateNoteId;
    }

    public final void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public final void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public final void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public final void setCreatedOn(CreatedOn createdOn) {
        this.createdOn = createdOn;
    }

    public final void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public final void setModifiedOn(ModifiedOn modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * Replaces only the text held in this object. No code here passes the change on.
     */
    public final void setNote(String note) {
        this.note = note;
    }

    public final void setSosDetailContentId(Integer sosDetailContentId) {
        this.sosDetailContentId = sosDetailContentId;
    }

    public final void setSosDetailId(Integer sosDetailId) {
        this.sosDetailId = sosDetailId;
    }

    public final void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
