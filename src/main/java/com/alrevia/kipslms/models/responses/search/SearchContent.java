/*
 * Holds one item of a content search result as Gson maps it from JSON. Each private field is
 * filled by reflection from the key named in its @SerializedName, and the getters and setters only
 * read and write those fields, with no checks or conversion. Instances arrive inside
 * SearchParent's SearchContent list, so one search response yields a list of these plus a total
 * count. Every number is a boxed Integer that stays null when its key is absent or null, so
 * callers that unbox a value must check it first.
 */
package com.alrevia.kipslms.models.responses.search;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings("unused")
public final class SearchContent
{
    @SerializedName("ActivityGroupName")
    @Expose
    private String activityGroupName;

    @SerializedName("AuthorizedRecord")
    @Expose
    private String authorizedRecord;

    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSOSId;

    @SerializedName("ContentType")
    @Expose
    private Integer contentType;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("RowNumber")
    @Expose
    private Integer rowNumber;

    /**
     * This key spells SOSDetailContentId in capitals, while SosDetailId below is mixed case; each
     * must match the server's spelling exactly or the field stays null.
     */
    @SerializedName("SOSDetailContentId")
    @Expose
    private Integer sOSDetailContentId;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    @SerializedName("TopicId")
    @Expose
    private Integer topicId;

    @SerializedName("ContentId")
    @Expose
    private Integer contentId;

    @SerializedName("FileName")
    @Expose
    private String fileName;

    @SerializedName("ProgramId")
    @Expose
    private Integer programId;

    @SerializedName("SosDetailId")
    @Expose
    private Integer sosDetailId;

    @SerializedName("ContentName")
    @Expose
    private String contentName;

    @SerializedName("TopicName")
    @Expose
    private String topicName;

    @SerializedName("ProgramName")
    @Expose
    private String programName;

    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;

    public String getActivityGroupName() {
        return activityGroupName;
    }

    public void setActivityGroupName(String activityGroupName) {
        this.activityGroupName = activityGroupName;
    }

    public String getAuthorizedRecord() {
        return authorizedRecord;
    }

    public void setAuthorizedRecord(String authorizedRecord) {
        this.authorizedRecord = authorizedRecord;
    }

    public Integer getCandidateSOSId() {
        return candidateSOSId;
    }

    public void setCandidateSOSId(Integer candidateSOSId) {
        this.candidateSOSId = candidateSOSId;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    /**
     * The getter's capitalisation differs from the field sOSDetailContentId; Gson ignores
     * accessors, so either can be renamed without affecting parsing.
     */
    public Integer getSOSDetailContentId() {
        return sOSDetailContentId;
    }

    public void setSOSDetailContentId(Integer sOSDetailContentId) {
        this.sOSDetailContentId = sOSDetailContentId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public Integer getSosDetailId() {
        return sosDetailId;
    }

    public void setSosDetailId(Integer sosDetailId) {
        this.sosDetailId = sosDetailId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

}
