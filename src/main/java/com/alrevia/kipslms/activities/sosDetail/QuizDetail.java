/*
 * Details of one quiz before it is taken or reviewed: question count, score, duration and the
 * per-subject results (CandidateApi.getTest, TaggedCallback 2; SubjectResultAdapter), with the
 * rating and report sheets. Starting or reviewing opens TestQuestionsAndReviewActivity or
 * CatTestAndReviewActivity. Opened by NavigationHelper.startQuizDetail with request code 5.
 * The quiz comes as the quiz list's TestList JSON ("candidateTestList") or as the study plan's
 * day activity JSON ("dayActivities"); either gives the three ids every request sends and tells
 * whether it was attempted. An unattempted quiz offers Start; an attempted one shows its result
 * (CandidateApi.getAttemptedTestResult) with the rating and report cards and offers the review.
 */
package com.alrevia.kipslms.activities.sosDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.c1;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.quiz.TestList;
import com.alrevia.kipslms.models.responses.quiz.TestResultResponse;
import com.alrevia.kipslms.models.responses.report.ReportProblem;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;
import com.google.gson.Gson;

import app.api.ApiCall;
import app.bottomsheet.RatingDialogFragment;
import app.bottomsheet.ReportBottomSheet;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.layout.binding.QuizDetailBinding;
import app.lms.adapters.SubjectResultAdapter;
import app.network.RequestExecutor;
import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.TaggedCallback;

public final class QuizDetail extends BaseActivity implements View.OnClickListener {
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
    /**
     * The ids getTest, getAttemptedTestResult and the test screens are given.
     */
    public int testId;
    public int candidateSosId;
    public int sosDetailTestId;
    /**
     * True once the quiz has an attempt: from the opening JSON, or after a test screen returned
     * ResultStatus Done.
     */
    public boolean isAttempted;
    /**
     * The last result; its rating and report are what the two sheets start from.
     */
    public TestResultResponse testResult;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.readingSubjectBinding = QuizDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentView(this.readingSubjectBinding.getRoot());
        setupToolbar(this.readingSubjectBinding.toolbar);
        // subjectGroup is the quiz's subjects from the list, or the subject group from the plan.
        this.readingSubjectBinding.subjectText.setText(getIntent().getStringExtra("subjectGroup"));
        String testJson = getIntent().getStringExtra("candidateTestList");
        if (testJson != null && !testJson.equals("")) {
            TestList test = new Gson().fromJson(testJson, TestList.class);
            this.testId = test.getTestId();
            this.candidateSosId = test.getCandidateSosId();
            this.sosDetailTestId = test.getSosDetailTestId();
            this.isAttempted = Boolean.TRUE.equals(test.isAttemptedTest());
            this.readingSubjectBinding.testNameText.setText(test.getTestName());
        } else {
            SubjectGroupDayActivities activity = new Gson().fromJson(getIntent().getStringExtra("dayActivities"), SubjectGroupDayActivities.class);
            this.testId = activity.getTestId();
            this.candidateSosId = activity.getCandidateSosId();
            this.sosDetailTestId = activity.getSosDetailTestId();
            this.isAttempted = Boolean.TRUE.equals(activity.isContentCompleted());
            this.readingSubjectBinding.testNameText.setText(activity.getTitle());
        }
        this.readingSubjectBinding.startButton.setOnClickListener(this);
        this.readingSubjectBinding.reviewButton.setOnClickListener(this);
        this.readingSubjectBinding.ratingCard.setOnClickListener(this);
        this.readingSubjectBinding.reportCard.setOnClickListener(this);
        showRatingSheet();
    }

    /**
     * Called by DismissSheetTask when the rating or report sheet closed after a change, as
     * ReadingDetail.loadReadingContent is: loads the quiz again so its icons show the new state.
     * Also the first load, and the reload after a test screen came back with a finished attempt.
     */
    public final void showRatingSheet() {
        getLoadingDialog().show();
        ApiCall apiCall = new ApiCall(new TaggedCallback(this, getLoadingDialog()));
        RequestExecutor.enqueue(apiCall, apiCall.api.getTest(this.testId, this.candidateSosId, this.sosDetailTestId));
        this.readingSubjectBinding.startButton.setVisibility(this.isAttempted ? View.GONE : View.VISIBLE);
        if (this.isAttempted) {
            loadResult();
        }
    }

    /**
     * Shows the attempt's score, its subject lines, and the rating and report cards as the
     * reading screen colours them.
     */
    public final void loadResult() {
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                testResult = (TestResultResponse) obj;
                readingSubjectBinding.resultLayout.setVisibility(View.VISIBLE);
                readingSubjectBinding.obtainedScoreText.setText(testResult.getObtainScore() + "/" + testResult.getTotalMarks());
                readingSubjectBinding.percentageText.setText(testResult.getTotalPercentage() + "%");
                readingSubjectBinding.subjectResultList.setAdapter(new SubjectResultAdapter(QuizDetail.this, testResult.getSubjectStats()));
                ItemRating itemRating = testResult.getItemRating();
                boolean rated = itemRating != null && itemRating.isRated();
                readingSubjectBinding.ratingCard.setCardBackgroundColor(getColor(rated ? R.color.rating_bar_color : R.color.white));
                readingSubjectBinding.ratingIcon.setImageResource(rated ? R.drawable.ic_reading_white_thumbs_up : R.drawable.ic_reading_thumbs_up);
                ReportProblem reportProblem = testResult.getReportProblem();
                boolean reported = reportProblem != null && reportProblem.isReported();
                readingSubjectBinding.reportCard.setCardBackgroundColor(getColor(reported ? R.color.text_red : R.color.white));
                readingSubjectBinding.reportIcon.setImageResource(reported ? R.drawable.ic_reading_white_flag : R.drawable.ic_reading_flag);
            }

            @Override
            public void onFailure(String str) {
                if (!isFinishing() && !isDestroyed()) {
                    new MessageDialog(QuizDetail.this, str, 2, null).show();
                }
            }
        });
        RequestExecutor.enqueue(apiCall, apiCall.api.getAttemptedTestResult(this.testId, this.candidateSosId));
    }

    /**
     * Start and review open the test screen for the quiz's type: the adaptive test (TestType 1)
     * its own screen, every other type the timed test screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_start_quiz || id == R.id.btn_review_quiz) {
            // Nothing opens before getTest has answered.
            if (this.testDetailParent == null) {
                return;
            }
            String testDetailJson = new Gson().toJson(this.testDetailParent);
            boolean isReview = id == R.id.btn_review_quiz;
            if (Integer.valueOf(1).equals(this.testDetailParent.getTestType())) {
                CatTestAndReviewActivity.navigationHelper.openTestReview(this, testDetailJson, isReview, String.valueOf(this.sosDetailTestId));
            } else {
                TestQuestionsAndReviewActivity.Companion.openTestReview(this, testDetailJson, isReview, String.valueOf(this.sosDetailTestId));
            }
        } else if (id == R.id.quiz_rating_cv) {
            openRatingSheet();
        } else if (id == R.id.quiz_report_cv) {
            showReportSheet();
        }
    }

    /**
     * The rating sheet gets the result's rating as JSON, testId as ItemId and ItemType 3 (test);
     * after a change it comes back through c1 1 and DismissSheetTask to showRatingSheet.
     */
    public final void openRatingSheet() {
        if (this.testResult == null) {
            return;
        }
        RatingDialogFragment ratingBottomSheet = new RatingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ratingObj", new Gson().toJson(this.testResult.getItemRating()));
        bundle.putInt("ItemId", this.testId);
        bundle.putInt("ItemType", 3);
        ratingBottomSheet.setArguments(bundle);
        ratingBottomSheet.show(getSupportFragmentManager(), "RatingBar");
        ratingBottomSheet.submitListener = new c1(this, 1);
    }

    /**
     * The report sheet gets testId under SubjectId, problem type 3 (test) and the earlier
     * report's text when there is one; ActionHandler 1 brings it back to showRatingSheet.
     */
    public final void showReportSheet() {
        if (this.testResult == null) {
            return;
        }
        ReportBottomSheet reportBottomSheet = new ReportBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("SubjectId", this.testId);
        bundle.putInt("candidateSosId", this.candidateSosId);
        bundle.putInt("problemType", 3);
        ReportProblem reportProblem = this.testResult.getReportProblem();
        if (reportProblem != null && reportProblem.getDescription() != null) {
            bundle.putString("reportDescription", reportProblem.getDescription());
        }
        reportBottomSheet.setArguments(bundle);
        reportBottomSheet.show(getSupportFragmentManager(), "ReportSheet");
        reportBottomSheet.reportListener = new ActionHandler(this, 1);
    }

    /**
     * A test screen that submitted the attempt returns ResultStatus Done (request code 5 for the
     * timed test, 1 for the adaptive one): the quiz now shows its result, and the caller is told
     * too so its list can show the quiz as attempted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && "Done".equals(data.getStringExtra("ResultStatus"))) {
            this.isAttempted = true;
            setResult(RESULT_OK, data);
            showRatingSheet();
        }
    }
}
