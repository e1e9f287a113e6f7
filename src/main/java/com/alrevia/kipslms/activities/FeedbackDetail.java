/*
 * Course feedback for one group (feedbackGroups and feedbackParent extras, JSON): the group's
 * subjects in a strip (SubjectAdapter, PositionClickListener 14 picks one and showGroup lists its
 * questions), each question rated with stars (GroupQuestionRatingListener writes the rating into
 * feedbackGroups); submitting sends the ratings (CandidateApi.saveFeedback) and the confirm
 * (ActionHandler 1) closes the screen.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;

import java.util.ArrayList;

import app.ui.callbacks.BaseActivity;

public final class FeedbackDetail extends BaseActivity {
    /**
     * Read by PositionClickListener before it opens this screen; it carries no value.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * The group being rated: from the feedbackGroups extra, then the subject group picked in the
     * strip.
     */
    public FeedbackGroup feedbackGroups;
    /**
     * The subject groups shown in the strip.
     */
    public ArrayList<FeedbackGroup> subjectGroups;
    /**
     * The number of questions in the picked subject group's nested groups.
     */
    public int questionIndex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Lists the questions of feedbackGroups.
     */
    public final void showGroup() {
        // filled with the screen's job
    }
}
