/*
 * Describes one feedback group as Gson decodes it from JSON, with each field filled from the key
 * in its @SerializedName annotation, while @Keep stops code shrinking from renaming or removing
 * the class. Groups nest: a group holds child groups of this same type plus its own questions, so
 * a whole feedback form is a tree that callers walk recursively. Getters hand back the stored
 * references and setters overwrite them, with no validation or copying.
 */
package com.alrevia.kipslms.models.responses.feedback;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class FeedbackGroup {

    @Expose
    @SerializedName("EnableSaving")
    private Boolean enableSaving;

    @Expose
    @SerializedName("FeedbackGroupId")
    private Integer feedbackGroupId;

    /**
     * Child groups of the same type, which makes the structure recursive; null rather than empty
     * when the key is absent, and the returned list is the live one, so edits through it change
     * this object.
     */
    @Expose
    @SerializedName("Groups")
    private List<FeedbackGroup> groups;

    @Expose
    @SerializedName("HasSubjectGrouping")
    private Boolean hasSubjectGrouping;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double under
     * Gson's default number handling, text becomes a String, and null stays null. Callers must
     * check the runtime type before using it.
     */
    @Expose
    @SerializedName("ParentGroupId")
    private Object parentGroupId;

    @Expose
    @SerializedName("Questions")
    private List<Question> questions;

    /**
     * Wrapper Boolean, so it may be null; unboxing it in a condition throws NullPointerException
     * unless null is handled first.
     */
    @Expose
    @SerializedName("IsRootNode")
    private Boolean isRootNode;

    @Expose
    @SerializedName("SortOrder")
    private Integer sortOrder;

    @Expose
    @SerializedName("Status")
    private Integer status;

    /**
     * Primitive boolean, so a missing key reads as false rather than null, unlike the Boolean
     * flags above.
     */
    @Expose
    @SerializedName("IsGroupSaved")
    private boolean isGroupSaved;

    public final Boolean getEnableSaving() {
        return this.enableSaving;
    }

    public final Integer getFeedbackGroupId() {
        return this.feedbackGroupId;
    }

    public final List<FeedbackGroup> getGroups() {
        return this.groups;
    }

    public final Boolean getHasSubjectGrouping() {
        return this.hasSubjectGrouping;
    }

    public final String getName() {
        return this.name;
    }

    public final Object getParentGroupId() {
        return this.parentGroupId;
    }

    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final boolean isGroupSaved() {
        return this.isGroupSaved;
    }

    public final Boolean isRootNode() {
        return this.isRootNode;
    }

    public final void setEnableSaving(Boolean enableSaving) {
        this.enableSaving = enableSaving;
    }

    public final void setFeedbackGroupId(Integer feedbackGroupId) {
        this.feedbackGroupId = feedbackGroupId;
    }

    public final void setGroupSaved(boolean isGroupSaved) {
        this.isGroupSaved = isGroupSaved;
    }

    public final void setGroups(List<FeedbackGroup> groups) {
        this.groups = groups;
    }

    public final void setHasSubjectGrouping(Boolean hasSubjectGrouping) {
        this.hasSubjectGrouping = hasSubjectGrouping;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParentGroupId(Object parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public final void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public final void setRootNode(Boolean isRootNode) {
        this.isRootNode = isRootNode;
    }

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

}
