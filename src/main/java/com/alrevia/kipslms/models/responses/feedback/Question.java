/*
 * One rating question inside a feedback group, decoded by Gson with each field bound to the JSON
 * key named in its annotation. Besides its text and sort order it carries identifiers of its
 * group, program, subject and user, and the candidate's rating, which the setter can overwrite
 * after loading. The class keeps no rules of its own: getters return fields as stored and setters
 * replace them.
 */
package com.alrevia.kipslms.models.responses.feedback;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Question {

    /**
     * Primitive float, so a missing key leaves 0; from this field alone a stored 0 cannot be told
     * apart from an absent rating.
     */
    @Expose
    @SerializedName("CandidateRating")
    private float candidateRating;

    /**
     * The key capitalises the B in FeedBackGroupId, unlike FeedbackGroupId in FeedbackGroup;
     * changing this spelling to match would leave the field null unless the payload changes too.
     */
    @Expose
    @SerializedName("FeedBackGroupId")
    private Integer feedBackGroupId;

    @Expose
    @SerializedName("FeedbackGroupQuestionId")
    private Integer feedbackGroupQuestionId;

    @Expose
    @SerializedName("GroupName")
    private String groupName;

    @Expose
    @SerializedName("ProgramId")
    private Integer programId;

    @Expose
    @SerializedName("Question")
    private String question;

    /**
     * Primitive boolean, so isRequired() reports false unless the payload sends true.
     */
    @Expose
    @SerializedName("IsRequired")
    private boolean isRequired;

    /**
     * Integer wrapper that is null when the key is absent, so sorting by it must handle null
     * before unboxing.
     */
    @Expose
    @SerializedName("SortOrder")
    private Integer sortOrder;

    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("SubjectId")
    private Integer subjectId;

    @Expose
    @SerializedName("UserId")
    private Integer userId;

    public final float getCandidateRating() {
        return this.candidateRating;
    }

    public final Integer getFeedBackGroupId() {
        return this.feedBackGroupId;
    }

    public final Integer getFeedbackGroupQuestionId() {
        return this.feedbackGroupQuestionId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getProgramId() {
        return this.programId;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final Integer getSubjectId() {
        return this.subjectId;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final boolean isRequired() {
        return this.isRequired;
    }

    public final void setCandidateRating(float candidateRating) {
        this.candidateRating = candidateRating;
    }

    public final void setFeedBackGroupId(Integer feedBackGroupId) {
        this.feedBackGroupId = feedBackGroupId;
    }

    public final void setFeedbackGroupQuestionId(Integer feedbackGroupQuestionId) {
        this.feedbackGroupQuestionId = feedbackGroupQuestionId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

}
