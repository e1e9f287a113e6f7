/*
 * Top-level feedback payload decoded by Gson: the list of root feedback groups, each a tree of
 * groups and questions, a list of Subjects, and a CandidateSOSId value. Every field is a reference
 * type with no constructor default, so each stays null when its key is absent.
 */
package com.alrevia.kipslms.models.responses.feedback;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.util.List;

@Keep
public final class FeedbackParent {

    @Expose
    @SerializedName("FeedbackGroups")
    private List<FeedbackGroup> feedbackGroups;

    /**
     * The JSON key writes SOS in capitals while the field writes Sos; only the annotation value
     * has to match the payload.
     */
    @Expose
    @SerializedName("CandidateSOSId")
    private Integer candidateSosId;

    @Expose
    @SerializedName("SubjectList")
    private List<Subjects> subjectList;

    public final Integer getCandidateSosId() {
        return this.candidateSosId;
    }

    public final List<FeedbackGroup> getFeedbackGroups() {
        return this.feedbackGroups;
    }

    public final List<Subjects> getSubjectList() {
        return this.subjectList;
    }

    public final void setCandidateSosId(Integer candidateSosId) {
        this.candidateSosId = candidateSosId;
    }

    public final void setFeedbackGroups(List<FeedbackGroup> feedbackGroups) {
        this.feedbackGroups = feedbackGroups;
    }

    public final void setSubjectList(List<Subjects> subjectList) {
        this.subjectList = subjectList;
    }

}
