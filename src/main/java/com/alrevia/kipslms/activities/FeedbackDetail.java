/*
 * Course feedback for one group (feedbackGroups and feedbackParent extras, JSON): the group's
 * subjects in a strip (SubjectAdapter, PositionClickListener 14 picks one and showGroup lists its
 * questions), each question rated with stars (GroupQuestionRatingListener writes the rating into
 * feedbackGroups); submitting sends the ratings (CandidateApi.saveFeedback) and the confirm
 * (ActionHandler 1) closes the screen.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.FeedbackParent;
import com.alrevia.kipslms.models.responses.feedback.Question;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import app.api.ApiCall;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.lms.adapters.PositionClickListener;
import app.network.RequestExecutor;
import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.FeedbackDetailHolder;
import feedback.GroupAdapter;
import feedback.SubjectAdapter;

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
    /**
     * The whole reply of the feedback list, for the course's subjects.
     */
    public FeedbackParent feedbackParent;
    public RecyclerView groupList;
    public View submitButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback_detail);
        setupToolbar((Toolbar) findViewById(R.id.feedback_toolbar));
        Gson gson = new Gson();
        feedbackGroups = gson.fromJson(getIntent().getStringExtra("feedbackGroups"), FeedbackGroup.class);
        feedbackParent = gson.fromJson(getIntent().getStringExtra("feedbackParent"), FeedbackParent.class);
        ((TextView) findViewById(R.id.tv_feedback_title)).setText(feedbackGroups.getName());
        groupList = findViewById(R.id.rv_feedback_groups);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(v -> saveFeedback());
        RecyclerView subjectStrip = findViewById(R.id.rv_subjects);
        if (Boolean.TRUE.equals(feedbackGroups.getHasSubjectGrouping())) {
            // A group rated per subject holds one child group per subject of the course, in the
            // order of the reply's subject list.
            subjectGroups = new ArrayList<>(feedbackGroups.getGroups());
            SubjectAdapter subjectAdapter = new SubjectAdapter(subjectGroups, feedbackParent.getSubjectList());
            subjectAdapter.clickListener = new FeedbackDetailHolder(this);
            subjectStrip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            subjectStrip.setAdapter(subjectAdapter);
            // The first subject opens as a tap on it does.
            if (!subjectGroups.isEmpty()) {
                new PositionClickListener(subjectAdapter, 0, 14).onClick(subjectStrip);
            }
        } else {
            subjectStrip.setVisibility(View.GONE);
            showGroup();
        }
    }

    /**
     * Lists the questions of feedbackGroups, one row per child group; a group that does not take
     * saving shows its ratings read-only, without the submit button.
     */
    public final void showGroup() {
        boolean readOnly = !Boolean.TRUE.equals(feedbackGroups.getEnableSaving());
        GroupAdapter groupAdapter = new GroupAdapter(feedbackGroups.getGroups(), readOnly);
        groupAdapter.clickListener = new FeedbackDetailHolder(this);
        groupList.setAdapter(groupAdapter);
        submitButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the ratings of the shown group's questions (CandidateApi.saveFeedback); once saved, the
     * confirm closes the screen (ActionHandler 1) and the list shows the group as saved.
     */
    public final void saveFeedback() {
        Gson gson = new Gson();
        JsonArray ratings = new JsonArray();
        for (FeedbackGroup group : feedbackGroups.getGroups()) {
            for (Question question : group.getQuestions()) {
                if (question.isRequired() && question.getCandidateRating() <= 0f) {
                    new MessageDialog(this, "Please rate every required question.", 2, null).show();
                    return;
                }
                ratings.add(gson.toJsonTree(question));
            }
        }
        getLoadingDialog().show();
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                getLoadingDialog().dismiss();
                new MessageDialog(FeedbackDetail.this, ((SuccessMessage) obj).getMessage(), 1,
                        new ActionHandler(FeedbackDetail.this, 1)).show();
            }

            @Override
            public void onFailure(String message) {
                getLoadingDialog().dismiss();
                new MessageDialog(FeedbackDetail.this, message, 2, null).show();
            }
        });
        RequestExecutor.enqueue(apiCall, apiCall.api.saveFeedback(ratings));
    }
}
