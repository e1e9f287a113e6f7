/*
 * Carries one bookmarked item as Gson maps it from a JSON object: the content, its subject and
 * activity group, the ids that tie it to other records, and when it was created. Every number is
 * an Integer wrapper, so a key that is absent or null leaves that field null instead of 0, and
 * callers must check before unboxing. The class has no logic of its own, and its instances arrive
 * inside BookmarkResponseParent's list.
 */
package com.alrevia.kipslms.models.responses.bookmark;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class BookMarkResponse {

    @SerializedName("ActivityGroupName")
    @Expose
    private String activityGroupName;

    @SerializedName("ActivityType")
    @Expose
    private Integer activityType;

    @SerializedName("BookMarkId")
    @Expose
    private Integer bookMarkId;

    /**
     * The JSON key keeps its capital SOS while the field name does not. Matching rests only on the
     * annotation string, so the field can be renamed freely, but the string must match the
     * server's key exactly.
     */
    @SerializedName("CandidateSOSId")
    @Expose
    private Integer candidateSosId;

    @SerializedName("ContentId")
    @Expose
    private Integer contentId;

    @SerializedName("ContentTitle")
    @Expose
    private String contentTitle;

    /**
     * Kept as the raw string received and never parsed here. CreatedDateLabel below is a separate
     * value read from the reply, not derived from this one.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    @SerializedName("CreatedDateLabel")
    @Expose
    private String createdDateLabel;

    @SerializedName("SOSDetailContentId")
    @Expose
    private Integer sosDetailContentId;

    @SerializedName("SubjectId")
    @Expose
    private Integer subjectId;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    public final String getActivityGroupName() {
        return this.activityGroupName;
    }

    public final Integer getActivityType() {
        return this.activityType;
    }

    public final Integer getBookMarkId() {
        return this.bookMarkId;
    }

    public final Integer getCandidateSosId() {
        return this.candidateSosId;
    }

    public final Integer getContentId() {
        return this.contentId;
    }

    public final String getContentTitle() {
        return this.contentTitle;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getCreatedDateLabel() {
        return this.createdDateLabel;
    }

    public final Integer getSosDetailContentId() {
        return this.sosDetailContentId;
    }

    public final Integer getSubjectId() {
        return this.subjectId;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final void setActivityGroupName(String activityGroupName) {
        this.activityGroupName = activityGroupName;
    }

    public final void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public final void setBookMarkId(Integer bookMarkId) {
        this.bookMarkId = bookMarkId;
    }

    public final void setCandidateSosId(Integer candidateSosId) {
        this.candidateSosId = candidateSosId;
    }

    public final void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public final void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setCreatedDateLabel(String createdDateLabel) {
        this.createdDateLabel = createdDateLabel;
    }

    public final void setSosDetailContentId(Integer sosDetailContentId) {
        this.sosDetailContentId = sosDetailContentId;
    }

    public final void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
