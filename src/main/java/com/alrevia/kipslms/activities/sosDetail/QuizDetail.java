/*
 * Details of one quiz before it is taken or reviewed: question count, score, duration and the
 * per-subject results (CandidateApi.getTest, TaggedCallback 2; SubjectResultAdapter), with the
 * rating and report sheets. Starting or reviewing opens TestQuestionsAndReviewActivity or
 * CatTestAndReviewActivity. Opened by NavigationHelper.startQuizDetail with request code 5.
 */
package com.alrevia.kipslms.activities.sosDetail;

import android.os.Bundle;

import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;

import app.layout.binding.QuizDetailBinding;
import app.ui.callbacks.BaseActivity;

public final class QuizDetail extends BaseActivity {
    /**
     * Read by callers before they open this screen; it carries no value.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read by PositionClickListener before it opens this screen; it carries no value.
     */
    public static final int REQUEST_CODE = 0;

    public QuizDetailBinding readingSubjectBinding;
    public TestDetailParent testDetailParent;
    /**
     * Set by DismissSheetTask just before it asks for the quiz again.
     */
    public boolean isRefreshing;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Called by DismissSheetTask when the rating or report sheet closed after a change, as
     * ReadingDetail.loadReadingContent is: loads the quiz again so its icons show the new state.
     */
    public final void showRatingSheet() {
        // filled with the screen's job
    }
}
