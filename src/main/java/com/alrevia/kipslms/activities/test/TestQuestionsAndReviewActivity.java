/*
 * Shows a test's questions one at a time in a WebView. It runs either as a live attempt that
 * collects answers or as a review of a finished attempt, chosen by the boolean intent extra
 * "isReview". onCreate binds the layout, parses the test details from the "testDetailParent" JSON
 * extra into int fields, and starts a network request: review questions in review mode, or answer
 * details for index 0 otherwise. showQuestion reads testQuestionsParent and config, which nothing
 * in this class assigns, so both must be set before any question is drawn. Next and Previous
 * clicks set direction flags, and navigateQuestion moves the shared index pair and redraws through
 * the scroll helpers. submitTest turns every question's stored answer and times into a JSON array
 * and posts it with the attempt's overall start and end times.
 */
package com.alrevia.kipslms.activities.test;

import android.os.Bundle;
import android.os.CountDownTimer;
import app.quiz.callbacks.TimedTestAnswerListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.quiz.Config;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;

import app.lms.adapters.AnswerOptionsAdapter;
import app.lms.adapters.QuestionNumberAdapter;
import app.api.ApiCall;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClickActionHandler;
import app.layout.binding.ToolbarBinding;
import app.quiz.callbacks.AnswerSubmitHolder;
import app.quiz.callbacks.TestDetailParentTokenAlt;
import app.quiz.callbacks.TestQuestionsCallback;
import app.quiz.callbacks.TestQuestionsLoadCallback;
import colors.ContextColorHelper;
import lifecycle.NavigationHelper;
import app.content.AppContextHolder;
import app.network.RequestExecutor;
import app.dialogs.MessageDialog;
import app.network.CandidateApi;
import kotlin.jvm.internal.Intrinsics;
import text.HtmlBuilder;
import app.stats.StatsUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.viewbinding.ViewBindings;

/**
 * One activity covers both the answering screen and the review screen, and the isReview flag picks
 * the layout and the behaviour. The click handler is the activity itself, and onClick dispatches
 * by view id, so any view that should react must both be registered in onCreate or showQuestion
 * and have a case in onClick. All widgets are reached through binding, which has generic member
 * names, so the layout id behind a member is fixed only by the argument order of the
 * ToolbarBinding constructor call in onCreate.
 */
public final class TestQuestionsAndReviewActivity extends BaseActivity implements View.OnClickListener {
    public CountDownTimer countDownTimer;
    /**
     * Holds every widget the screen uses and is assigned once in onCreate. Every read is guarded:
     * if it is still null, Intrinsics.throwUninitializedPropertyAccessException is called with the name "questionsTestBinding" and a throw
     * follows, so calling any screen method before onCreate finishes binding ends in an exception
     * rather than a silent no-op.
     */
    public ToolbarBinding binding;
    public TestQuestions testQuestion;
    /**
     * Adapter of the horizontal question-number strip. setupQuestionIcons replaces it on every
     * showQuestion call, so a reference kept by other code goes stale after the next redraw. The
     * scroll helpers set selectedPosition on whichever instance is current and then call
     * notifyDataSetChanged.
     */
    public QuestionNumberAdapter questionsCountAdapter;
    /**
     * Holds the question list that drives everything here: showQuestion reads the body, answer
     * type, hint and explanation of the current entry, setupQuestionIcons hands the whole list to
     * the strip adapter, and submitTest reads each entry's id, candidate answer, topic and times.
     * Its list must hold at least totalQuestions entries, because indices run from 0 to
     * totalQuestions - 1 without being checked against the list's size.
     */
    public TestQuestionsParent testQuestionsParent;
    /**
     * Start of the whole attempt, formatted by StatsUtils.formatIsoDate and sent as the start time in
     * submitTest. This class never assigns it, so its value depends entirely on what other code
     * stores before submission.
     */
    public Date testStartDate;
    /**
     * Hint for the question last shown with hints enabled. showQuestion sets it to the hint text
     * or to "" when the hint is empty, and the iv_hint case of onClick opens a dialog only when it
     * is not "".
     */
    public String hintText;
    /**
     * currentIndex and displayedIndex are zero-based positions in the question list.
     * navigateQuestion copies currentIndex into displayedIndex first and, after a move, writes the
     * same new value into both, so after any navigation they are equal. The scroll helpers and the
     * hint lookup in showQuestion read displayedIndex.
     */
    public int currentIndex;
    public int displayedIndex;
    /**
     * testId, totalQuestions, candidateSosId and testType are unboxed copies of the matching
     * TestDetailParent values, filled in onCreate only when the "testDetailParent" extra is not
     * "". Otherwise they keep Java's default 0, and with totalQuestions at 0 the index + 1 >=
     * totalQuestions check in navigateQuestion makes every forward move return.
     */
    public int testId;
    public int totalQuestions;
    public int candidateSosId;
    public int testType;
    /**
     * Direction of the last navigation click. onClick always sets one true and the other false
     * before calling navigateQuestion. If both are false, navigateQuestion treats the call as a
     * forward move.
     */
    public boolean previousPressed;
    public boolean nextPressed;
    /**
     * Copied from config on each showQuestion call before either adapter is built, so both
     * adapters get the current setting. It has to be assigned before setupAnswerOptions and
     * setupQuestionIcons run, because both read this field rather than config.
     */
    public boolean showCorrectAnswer;
    /**
     * True when the shown question's answer type is null or any value other than 1, and false only
     * when it equals 1. It is set in showQuestion just before setupAnswerOptions passes it to the
     * answer adapter.
     */
    public boolean isNonMcqType;
    public String testDetailJson;
    /**
     * Kept as a String from the intent but used as a number: loadAnswerDetails runs it through
     * Integer.parseInt, and submitTest passes it as it stands. It is read only when the
     * "testDetailParent" extra was not "", so it stays null otherwise.
     */
    public String sosDetailTestId;
    public TestDetailParent testDetailParent;
    public Config config;
    /**
     * Boxed flag read from the "isReview" extra with a default of false, so it is non-null after
     * onCreate. onBackPressed unboxes it, and onCreate compares it with Boolean.TRUE to choose the
     * screen layout.
     */
    public Boolean isReview;
    /**
     * Starts true and becomes false in onDestroy before the superclass runs, so it reports whether
     * the activity has been destroyed.
     */
    public boolean isActive = true;
    public static final NavigationHelper Companion = new NavigationHelper(26, 0);

    /**
     * Static, so callers hold the activity explicitly. It swaps the question screen for an error
     * screen: the message layout is shown, and the question layout and both recycler views are
     * hidden. The message text and a retry button are then wired up. Each binding read repeats the
     * null guard, so calling it before onCreate has built binding throws instead of drawing.
     */
    public static final void showErrorMessage(TestQuestionsAndReviewActivity activity, String message) {
        ToolbarBinding toolbarBinding = activity.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        // GONE frees the hidden views' layout space, so the message area can take the room the
        // question views leave.
        toolbarBinding.header.setVisibility(View.VISIBLE);
        ToolbarBinding toolbarBinding2 = activity.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((LinearLayoutCompat) toolbarBinding2.fourthView).setVisibility(View.GONE);
        ToolbarBinding toolbarBinding3 = activity.binding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding3.secondGroup).setVisibility(View.GONE);
        ToolbarBinding toolbarBinding4 = activity.binding;
        if (toolbarBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding4.thirdGroup).setVisibility(View.GONE);
        // tv_message and btn_retry are found with findViewById on the activity rather than through
        // binding. They therefore have to exist somewhere in the current content view, or the
        // setText and setVisibility calls below throw a NullPointerException.
        TextView messageView = (TextView) activity.findViewById(R.id.tv_message);
        View retryButton = (Button) activity.findViewById(R.id.btn_retry);
        messageView.setText(message);
        retryButton.setVisibility(View.VISIBLE);
        // The retry listener is a ClickActionHandler built with this activity and the constant 2,
        // which loads the questions again from the current one. Showing the error again adds no
        // second listener, because setOnClickListener replaces the previous one.
        retryButton.setOnClickListener(new ClickActionHandler(activity, 2));
    }

    /**
     * Builds one JSON object per question and posts all of them in one request. Each object has
     * the keys QuestionId, CandidateAnswer, TopicId, StartTime and EndTime. A null start or end
     * time is sent as "", so every object always has all five keys. The request also carries the
     * test id, the candidate id, the formatted attempt start and end, and sosDetailTestId.
     */
    public static final void submitTest(TestQuestionsAndReviewActivity activity) {
        // Created outside the try block, so objects added before a failure survive it. For
        // example, with 5 questions and an exception while reading the third, the array holds the
        // first 2 objects, the exception is printed, and the request below still goes out with
        // those 2 entries.
        JsonArray answers = new JsonArray();
        try {
            TestQuestionsParent testQuestionsParent2 = activity.testQuestionsParent;
            if (testQuestionsParent2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                throw null;
            }
            // getTestQuestions is called again for every key of every question rather than held in
            // a local, and each call repeats the null guard on testQuestionsParent. Reading the
            // list once before the loop would return the same entries only as long as
            // getTestQuestions keeps returning the same list.
            List<TestQuestions> testQuestions = testQuestionsParent2.getTestQuestions();
            Intrinsics.checkNotNull(testQuestions);
            int size = testQuestions.size();
            int i = 0;
            while (i < size) {
                JsonObject answer = new JsonObject();
                TestQuestionsParent testQuestionsParent3 = activity.testQuestionsParent;
                if (testQuestionsParent3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions2 = testQuestionsParent3.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions2);
                answer.addProperty("QuestionId", testQuestions2.get(i).getQuestionId());
                TestQuestionsParent testQuestionsParent4 = activity.testQuestionsParent;
                if (testQuestionsParent4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions3 = testQuestionsParent4.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions3);
                answer.addProperty("CandidateAnswer", testQuestions3.get(i).getCadidateAnswer());
                TestQuestionsParent testQuestionsParent5 = activity.testQuestionsParent;
                if (testQuestionsParent5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions4 = testQuestionsParent5.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions4);
                answer.addProperty("TopicId", testQuestions4.get(i).getTopicId());
                TestQuestionsParent testQuestionsParent6 = activity.testQuestionsParent;
                if (testQuestionsParent6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions5 = testQuestionsParent6.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions5);
                // The time keys are filled from the question when a value is present and with ""
                // when it is null. The key is added in both branches, so a reader on the other
                // side always finds it.
                if (testQuestions5.get(i).getStartTime() != null) {
                    TestQuestionsParent testQuestionsParent7 = activity.testQuestionsParent;
                    if (testQuestionsParent7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                        throw null;
                    }
                    List<TestQuestions> testQuestions6 = testQuestionsParent7.getTestQuestions();
                    Intrinsics.checkNotNull(testQuestions6);
                    answer.addProperty("StartTime", testQuestions6.get(i).getStartTime());
                } else {
                    answer.addProperty("StartTime", "");
                }
                TestQuestionsParent testQuestionsParent8 = activity.testQuestionsParent;
                if (testQuestionsParent8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions7 = testQuestionsParent8.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions7);
                if (testQuestions7.get(i).getEndTime() != null) {
                    TestQuestionsParent testQuestionsParent9 = activity.testQuestionsParent;
                    if (testQuestionsParent9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                        throw null;
                    }
                    List<TestQuestions> testQuestions8 = testQuestionsParent9.getTestQuestions();
                    Intrinsics.checkNotNull(testQuestions8);
                    answer.addProperty("EndTime", testQuestions8.get(i).getEndTime());
                } else {
                    answer.addProperty("EndTime", "");
                }
                answers.add(answer);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The attempt's overall start comes from testStartDate, and the end is the moment of
        // submission, taken from new Date(). Both are turned into strings by StatsUtils.formatIsoDate
        // before the request is built.
        Date startDate = activity.testStartDate;
        Date endDate = new Date();
        StatsUtils.getInstance();
        String startTime = StatsUtils.formatIsoDate(startDate);
        StatsUtils.getInstance();
        String endTime = StatsUtils.formatIsoDate(endDate);
        TestDetailParent testDetailParent2 = activity.testDetailParent;
        if (testDetailParent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
            throw null;
        }
        // The test id and candidate id are read again from testDetailParent and unboxed here
        // rather than taken from the int fields filled in onCreate. submitTest therefore needs
        // testDetailParent to be set, even though onCreate already copied these values.
        Integer testId2 = testDetailParent2.getTestId();
        Intrinsics.checkNotNull(testId2);
        int testIdValue = testId2;
        TestDetailParent testDetailParent3 = activity.testDetailParent;
        if (testDetailParent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
            throw null;
        }
        Integer candidateSosId2 = testDetailParent3.getCandidateSosId();
        Intrinsics.checkNotNull(candidateSosId2);
        int candidateSosIdValue = candidateSosId2;
        Intrinsics.checkNotNull(startTime);
        Intrinsics.checkNotNull(endTime);
        // The loading dialog is shown before the request is made, and nothing in this method
        // dismisses it, including when building or sending the request throws and the exception is
        // only printed.
        activity.getLoadingDialog().show();
        try {
            // The response goes to a TestQuestionsCallback built with this activity and the
            // constant 2. The same callback class is built with 0 for the finish dialog and 1 for
            // the review load, so the second argument sets which of those uses an instance serves.
            ApiCall apiCall = new ApiCall(new TestQuestionsCallback(activity, 2));
            String sosDetailTestId2 = activity.sosDetailTestId;
            Intrinsics.checkNotNull(sosDetailTestId2);
            // answers goes into the request as a JsonArray, next to the two formatted time strings
            // and the sosDetailTestId string. Intrinsics.checkNotNull is applied to both time strings and to
            // sosDetailTestId before they are passed.
            apiCall.submitTestAnswers(testIdValue, candidateSosIdValue, answers, startTime, endTime, sosDetailTestId2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is first set from its resource id and then inflated a second time below. The
        // second, bound view tree is what the final setContentView installs, so the binding and
        // the visible views are the same objects.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_and_questions_test);
        // Each required child is looked up in the fresh tree through ViewBindings.findChildViewById, and every result is
        // null-checked before the next lookup. Before each lookup, i is set to the id being
        // searched for, so if a lookup returns null, control drops out of all the nested ifs to
        // the throw at the end and the message names exactly that id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_review_and_questions_test, null, false);
        int i = R.id.bottom_shade_fl;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_shade_fl);
        if (frameLayout != null) {
            i = R.id.btn_next;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_next);
            if (materialButton != null) {
                i = R.id.btn_previous;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_previous);
                if (materialButton2 != null) {
                    i = R.id.cv_hint;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_hint);
                    if (cardView != null) {
                        i = R.id.cv_tick;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_tick);
                        if (cardView2 != null) {
                            i = R.id.et_answer_pad;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_answer_pad);
                            if (editText != null) {
                                i = R.id.iv_close_result;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close_result);
                                if (imageView != null) {
                                    i = R.id.iv_hint;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_hint);
                                    if (imageView2 != null) {
                                        i = R.id.iv_object;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_object);
                                        if (imageView3 != null) {
                                            i = R.id.iv_tick;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_tick);
                                            if (imageView4 != null) {
                                                i = R.id.ll_answer_explanation;
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_answer_explanation);
                                                if (linearLayoutCompat != null) {
                                                    i = R.id.ll_bottom_layer;
                                                    // ll_bottom_layer is only checked for presence and
                                                    // is not handed to the binding, so a layout without
                                                    // it still stops onCreate with the "Missing required
                                                    // view" exception.
                                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_bottom_layer) != null) {
                                                        i = R.id.ll_test_question;
                                                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_test_question);
                                                        if (linearLayoutCompat3 != null) {
                                                            i = R.id.rlMessage;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMessage);
                                                            if (relativeLayout != null) {
                                                                i = R.id.rv_answer_options;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_answer_options);
                                                                if (recyclerView != null) {
                                                                    i = R.id.rv_questions_icons;
                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_questions_icons);
                                                                    if (recyclerView2 != null) {
                                                                        i = R.id.shade_fl;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.shade_fl);
                                                                        if (frameLayout2 != null) {
                                                                            i = R.id.text_app_bar;
                                                                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.text_app_bar);
                                                                            if (appBarLayout != null) {
                                                                                i = R.id.toolbar;
                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                if (toolbar != null) {
                                                                                    i = R.id.tv_count_down_timer;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_count_down_timer);
                                                                                    if (textView != null) {
                                                                                        i = R.id.tv_test_name;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_test_name);
                                                                                        if (textView2 != null) {
                                                                                            i = R.id.tv_test_question;
                                                                                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.tv_test_question);
                                                                                            if (webView != null) {
                                                                                                i = R.id.wv_answer_explanation;
                                                                                                WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_answer_explanation);
                                                                                                if (webView2 != null) {
                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                    // The binding receives the root ConstraintLayout
                                                                                                    // followed by the looked-up views in a fixed order.
                                                                                                    // Later code reaches them only by ToolbarBinding's
                                                                                                    // generic member names, so reordering these
                                                                                                    // arguments silently changes which widget each
                                                                                                    // member refers to.
                                                                                                    this.binding = new ToolbarBinding(constraintLayout, frameLayout, materialButton, materialButton2, cardView, cardView2, editText, imageView, imageView2, imageView3, imageView4, linearLayoutCompat, linearLayoutCompat3, relativeLayout, recyclerView, recyclerView2, frameLayout2, appBarLayout, toolbar, textView, textView2, webView, webView2);
                                                                                                    setContentView(constraintLayout);
                                                                                                    ToolbarBinding toolbarBinding = this.binding;
                                                                                                    if (toolbarBinding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ((MaterialButton) toolbarBinding.firstView).setOnClickListener(this);
                                                                                                    ToolbarBinding toolbarBinding2 = this.binding;
                                                                                                    if (toolbarBinding2 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ((MaterialButton) toolbarBinding2.secondView).setOnClickListener(this);
                                                                                                    ToolbarBinding toolbarBinding3 = this.binding;
                                                                                                    if (toolbarBinding3 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    toolbarBinding3.fourthImage.setOnClickListener(this);
                                                                                                    ToolbarBinding toolbarBinding4 = this.binding;
                                                                                                    if (toolbarBinding4 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    toolbarBinding4.firstImage.setOnClickListener(this);
                                                                                                    // Missing "isReview" extras count as false, so the
                                                                                                    // activity opens as a live attempt unless the caller
                                                                                                    // asks for review.
                                                                                                    this.isReview = getIntent().getBooleanExtra("isReview", false);
                                                                                                    new ArrayList<>();
                                                                                                    // Test details are parsed only when the extra is not
                                                                                                    // exactly "". If it is "", testDetailParent,
                                                                                                    // sosDetailTestId and the int copies are left unset,
                                                                                                    // and the later branches that read them hit the null
                                                                                                    // guards or the Intrinsics.checkNotNull checks.
                                                                                                    if (!Intrinsics.areEqual(getIntent().getStringExtra("testDetailParent"), "")) {
                                                                                                        this.testDetailJson = getIntent().getStringExtra("testDetailParent");
                                                                                                        // The generic Type for Gson comes from the
                                                                                                        // TestDetailParentTokenAlt instance, so fromJson
                                                                                                        // builds a TestDetailParent object rather than a
                                                                                                        // plain map.
                                                                                                        Type type = new TestDetailParentTokenAlt().getType();
                                                                                                        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<TestDetailParent>() {}.type");
                                                                                                        Object fromJson = new Gson().fromJson(this.testDetailJson, type);
                                                                                                        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(testDeta\u2026String, testActivityType)");
                                                                                                        this.testDetailParent = (TestDetailParent) fromJson;
                                                                                                        this.sosDetailTestId = getIntent().getStringExtra("sosDetailTestId");
                                                                                                        TestDetailParent testDetailParent2 = this.testDetailParent;
                                                                                                        if (testDetailParent2 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // Each Integer from TestDetailParent goes through
                                                                                                        // Intrinsics.checkNotNull and is then unboxed into its int field.
                                                                                                        // totalQuestions later bounds navigation and the
                                                                                                        // Next and Previous button states, testId and
                                                                                                        // candidateSosId key the network requests, and
                                                                                                        // testType goes to the question-number adapter.
                                                                                                        Integer totalQuestions2 = testDetailParent2.getTotalQuestions();
                                                                                                        Intrinsics.checkNotNull(totalQuestions2);
                                                                                                        this.totalQuestions = totalQuestions2;
                                                                                                        TestDetailParent testDetailParent3 = this.testDetailParent;
                                                                                                        if (testDetailParent3 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Integer testId2 = testDetailParent3.getTestId();
                                                                                                        Intrinsics.checkNotNull(testId2);
                                                                                                        this.testId = testId2;
                                                                                                        TestDetailParent testDetailParent4 = this.testDetailParent;
                                                                                                        if (testDetailParent4 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Integer candidateSosId2 = testDetailParent4.getCandidateSosId();
                                                                                                        Intrinsics.checkNotNull(candidateSosId2);
                                                                                                        this.candidateSosId = candidateSosId2;
                                                                                                        TestDetailParent testDetailParent5 = this.testDetailParent;
                                                                                                        if (testDetailParent5 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("testDetailParent");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Integer testType2 = testDetailParent5.getTestType();
                                                                                                        Intrinsics.checkNotNull(testType2);
                                                                                                        this.testType = testType2;
                                                                                                    }
                                                                                                    ToolbarBinding toolbarBinding5 = this.binding;
                                                                                                    if (toolbarBinding5 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Object obj = AppContextHolder.lock;
                                                                                                    // The question WebView gets the edittext_bg_color
                                                                                                    // background. showQuestion sets it again on every
                                                                                                    // redraw, so this only affects what is shown before
                                                                                                    // the first question loads.
                                                                                                    toolbarBinding5.webView.setBackgroundColor(ContextColorHelper.getColor(this, R.color.edittext_bg_color));
                                                                                                    // Review mode hides both navigation buttons and the
                                                                                                    // hint-related views and shows firstImage. It
                                                                                                    // shrinks fourthGroup to size_device_90 and the
                                                                                                    // header to size_device_80, against size_device_105
                                                                                                    // and size_device_150 in the live branch. It also
                                                                                                    // starts the review-question request right away
                                                                                                    // instead of loading answer details.
                                                                                                    if (Intrinsics.areEqual(this.isReview, Boolean.TRUE)) {
                                                                                                        ToolbarBinding toolbarBinding6 = this.binding;
                                                                                                        if (toolbarBinding6 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // subtitleText gets 60 pixels of right padding
                                                                                                        // here, while the live branch resets all padding to
                                                                                                        // 0. A recreated activity therefore does not keep
                                                                                                        // padding from the other mode.
                                                                                                        toolbarBinding6.subtitleText.setPadding(0, 0, 60, 0);
                                                                                                        ToolbarBinding toolbarBinding7 = this.binding;
                                                                                                        if (toolbarBinding7 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding7.subtitleText.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding8 = this.binding;
                                                                                                        if (toolbarBinding8 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((MaterialButton) toolbarBinding8.firstView).setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding9 = this.binding;
                                                                                                        if (toolbarBinding9 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((MaterialButton) toolbarBinding9.secondView).setVisibility(View.GONE);
                                                                                                        // Review questions are requested with testId and
                                                                                                        // candidateSosId converted to strings, and
                                                                                                        // TestQuestionsCallback built with 1 receives the
                                                                                                        // result. The loading dialog is shown first, and
                                                                                                        // nothing in this method dismisses it.
                                                                                                        getLoadingDialog().show();
                                                                                                        TestQuestionsCallback reviewCallback = new TestQuestionsCallback(this, 1);
                                                                                                        new ApiCall(reviewCallback).fetchReviewQuestions(String.valueOf(this.testId), String.valueOf(this.candidateSosId));
                                                                                                        ToolbarBinding toolbarBinding10 = this.binding;
                                                                                                        if (toolbarBinding10 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding10.firstCard.setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding11 = this.binding;
                                                                                                        if (toolbarBinding11 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding11.fourthImage.setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding12 = this.binding;
                                                                                                        if (toolbarBinding12 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding12.secondCard.setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding13 = this.binding;
                                                                                                        if (toolbarBinding13 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding13.firstImage.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding14 = this.binding;
                                                                                                        if (toolbarBinding14 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding14.titleText.setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding15 = this.binding;
                                                                                                        if (toolbarBinding15 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // The layout params object is changed in place and
                                                                                                        // then set back with setLayoutParams. Setting it
                                                                                                        // back is what makes the view lay out again at the
                                                                                                        // new height of size_device_90. The header gets the
                                                                                                        // same treatment below with size_device_80.
                                                                                                        ViewGroup.LayoutParams layoutParams = ((FrameLayout) toolbarBinding15.fourthGroup).getLayoutParams();
                                                                                                        layoutParams.height = (int) getResources().getDimension(R.dimen.size_device_90);
                                                                                                        ToolbarBinding toolbarBinding16 = this.binding;
                                                                                                        if (toolbarBinding16 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((FrameLayout) toolbarBinding16.fourthGroup).setLayoutParams(layoutParams);
                                                                                                        ToolbarBinding toolbarBinding17 = this.binding;
                                                                                                        if (toolbarBinding17 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ViewGroup.LayoutParams layoutParams2 = toolbarBinding17.header.getLayoutParams();
                                                                                                        layoutParams2.height = (int) getResources().getDimension(R.dimen.size_device_80);
                                                                                                        ToolbarBinding toolbarBinding18 = this.binding;
                                                                                                        if (toolbarBinding18 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding18.header.setLayoutParams(layoutParams2);
                                                                                                    } else {
                                                                                                        ToolbarBinding toolbarBinding6 = this.binding;
                                                                                                        if (toolbarBinding6 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding6.subtitleText.setPadding(0, 0, 0, 0);
                                                                                                        ToolbarBinding toolbarBinding7 = this.binding;
                                                                                                        if (toolbarBinding7 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding7.subtitleText.setVisibility(View.GONE);
                                                                                                        ToolbarBinding toolbarBinding8 = this.binding;
                                                                                                        if (toolbarBinding8 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ViewGroup.LayoutParams layoutParams3 = ((FrameLayout) toolbarBinding8.fourthGroup).getLayoutParams();
                                                                                                        layoutParams3.height = (int) getResources().getDimension(R.dimen.size_device_105);
                                                                                                        ToolbarBinding toolbarBinding9 = this.binding;
                                                                                                        if (toolbarBinding9 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((FrameLayout) toolbarBinding9.fourthGroup).setLayoutParams(layoutParams3);
                                                                                                        ToolbarBinding toolbarBinding10 = this.binding;
                                                                                                        if (toolbarBinding10 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ViewGroup.LayoutParams layoutParams4 = toolbarBinding10.header.getLayoutParams();
                                                                                                        layoutParams4.height = (int) getResources().getDimension(R.dimen.size_device_150);
                                                                                                        ToolbarBinding toolbarBinding11 = this.binding;
                                                                                                        if (toolbarBinding11 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding11.header.setLayoutParams(layoutParams4);
                                                                                                        ToolbarBinding toolbarBinding12 = this.binding;
                                                                                                        if (toolbarBinding12 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((MaterialButton) toolbarBinding12.firstView).setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding13 = this.binding;
                                                                                                        if (toolbarBinding13 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((MaterialButton) toolbarBinding13.secondView).setVisibility(View.VISIBLE);
                                                                                                        // This runs after the header and fourthGroup heights
                                                                                                        // are set but before the visibility changes that
                                                                                                        // follow. Any response that draws a question only
                                                                                                        // arrives later through TestQuestionsLoadCallback.
                                                                                                        loadAnswerDetails(0);
                                                                                                        ToolbarBinding toolbarBinding14 = this.binding;
                                                                                                        if (toolbarBinding14 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding14.firstCard.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding15 = this.binding;
                                                                                                        if (toolbarBinding15 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding15.fourthImage.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding16 = this.binding;
                                                                                                        if (toolbarBinding16 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding16.secondCard.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding17 = this.binding;
                                                                                                        if (toolbarBinding17 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding17.titleText.setVisibility(View.VISIBLE);
                                                                                                        ToolbarBinding toolbarBinding18 = this.binding;
                                                                                                        if (toolbarBinding18 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding18.secondCard.setCardBackgroundColor(ContextColorHelper.getColor(this, R.color.progress_color));
                                                                                                        ToolbarBinding toolbarBinding19 = this.binding;
                                                                                                        if (toolbarBinding19 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        toolbarBinding19.firstImage.setVisibility(View.GONE);
                                                                                                    }
                                                                                                    ToolbarBinding toolbarBinding20 = this.binding;
                                                                                                    if (toolbarBinding20 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ((WebView) toolbarBinding20.sixthView).setBackgroundColor(getColor(R.color.float_transparent));
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. getResourceName turns the
        // recorded id in i into its resource name, so the message tells which view the layout is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The back press is passed on only in review mode. During a live attempt it is ignored, so the
     * screen stays open and leaving goes through the iv_close_result click, which calls finish, or
     * through the finish flow behind iv_tick.
     */
    @Override
    public final void onBackPressed() {
        Boolean bool = this.isReview;
        // isReview is always assigned in onCreate, so the Intrinsics.checkNotNull check here holds for any back
        // press that comes after creation.
        Intrinsics.checkNotNull(bool);
        if (bool) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared before super.onDestroy, so it already reads false while the
        // superclass tears the activity down.
        this.isActive = false;
        super.onDestroy();
    }

    /**
     * Shows the loading dialog, then sends getTestQuestions through RequestExecutor with the
     * TestQuestionsLoadCallback that remembers indexNo. testId and candidateSosId come from the
     * int fields. sosDetailTestId goes through Integer.parseInt, so "42" becomes 42, while a null
     * or non-numeric value throws here, after the dialog is already showing.
     */
    public final void loadAnswerDetails(int indexNo) {
        getLoadingDialog().show();
        ApiCall apiCall = new ApiCall(new TestQuestionsLoadCallback(this, indexNo));
        int testId2 = this.testId;
        int candidateSosId2 = this.candidateSosId;
        String sosDetailTestId2 = this.sosDetailTestId;
        Intrinsics.checkNotNull(sosDetailTestId2);
        RequestExecutor.execute(apiCall, apiCall.api.getTestQuestions(testId2, candidateSosId2, Integer.parseInt(sosDetailTestId2)));
    }

    /**
     * Redraws the question at displayedIndex in non-review mode and scrolls the number strip to
     * it. showQuestion replaces questionsCountAdapter with a fresh instance, so selectedPosition
     * is set afterwards on the new adapter. Setting it before the redraw would mark a selection
     * that the replacement then throws away. notifyDataSetChanged makes the strip rebind and show
     * the new selection.
     */
    public final void scrollToPreviousQuestion() {
        showQuestion(this.displayedIndex, false);
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.thirdGroup).scrollToPosition(this.displayedIndex);
        QuestionNumberAdapter questionNumberAdapter = this.questionsCountAdapter;
        if (questionNumberAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
            throw null;
        }
        questionNumberAdapter.selectedPosition = this.displayedIndex;
        questionNumberAdapter.notifyDataSetChanged();
    }

    /**
     * Has the same steps as scrollToPreviousQuestion: it redraws displayedIndex with isReview2
     * false, scrolls the strip, and moves the highlight on the adapter that showQuestion just
     * created. navigateQuestion uses this one for forward moves and the other for backward moves,
     * so changing one does not change the other.
     */
    public final void scrollToCurrentQuestion() {
        showQuestion(this.displayedIndex, false);
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.thirdGroup).scrollToPosition(this.displayedIndex);
        QuestionNumberAdapter questionNumberAdapter = this.questionsCountAdapter;
        if (questionNumberAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
            throw null;
        }
        questionNumberAdapter.selectedPosition = this.displayedIndex;
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // btn_next and btn_previous only set the direction flags and break out to the
        // navigateQuestion call after the switch. Every other case returns on its own, so only
        // those two ids navigate.
        Intrinsics.checkNotNull(view);
        switch (view.getId()) {
            case R.id.btn_next:
                this.nextPressed = true;
                this.previousPressed = false;
                break;
            case R.id.btn_previous:
                this.nextPressed = false;
                this.previousPressed = true;
                break;
            case R.id.iv_close_result:
                finish();
                return;
            // The hint dialog opens only when hintText is not "". showQuestion clears it to "" for
            // questions whose hint is empty, so tapping the hint icon on such a question does
            // nothing.
            case R.id.iv_hint: {
                String str = this.hintText;
                Intrinsics.checkNotNull(str);
                if (!Intrinsics.areEqual(str, "")) {
                    StatsUtils.getInstance();
                    String str2 = this.hintText;
                    Intrinsics.checkNotNull(str2);
                    new MessageDialog(this, str2).show();
                }
                return;
            }
            // The finish confirmation uses the finish_test message string and a
            // TestQuestionsCallback built with 0, passed to MessageDialog along with the constant
            // 5. The test is not submitted here; what happens after the dialog depends on that
            // callback.
            case R.id.iv_tick: {
                String string = getString(R.string.message_are_you_sure_you_want_to_finish_test);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa\u2026_you_want_to_finish_test)");
                TestQuestionsCallback finishCallback = new TestQuestionsCallback(this, 0);
                new MessageDialog(this, string, 5, finishCallback).show();
                return;
            }
            default:
                return;
        }
        navigateQuestion();
    }

    /**
     * Moves by one question in the direction the flags name and stops at either end. Example with
     * totalQuestions 10: at currentIndex 9 a Next press finds 9 + 1 >= 10 and returns, with both
     * indices still 9. At currentIndex 0 a Previous press finds 0 - 1 < 0 and returns without
     * redrawing. Otherwise both indices move and the matching scroll helper redraws. Any exception
     * is printed, and the indices keep whatever was written before it.
     */
    public final void navigateQuestion() {
        try {
            int index = this.currentIndex;
            // displayedIndex is set to currentIndex before any check, so even the early returns at
            // the ends leave the two indices equal.
            this.displayedIndex = index;
            if (this.nextPressed) {
                if (index + 1 >= this.totalQuestions) {
                    return;
                }
                index++;
                this.displayedIndex = index;
                this.currentIndex = index;
            } else {
                // A backward move calls scrollToPreviousQuestion and returns. The forward branches
                // fall through to scrollToCurrentQuestion after the if, so no path redraws twice.
                if (this.previousPressed) {
                    if (index - 1 >= 0) {
                        index--;
                        this.displayedIndex = index;
                        this.currentIndex = index;
                        scrollToPreviousQuestion();
                    }
                    return;
                }
                // Reached only when neither flag is set. It repeats the forward move, so calling
                // navigateQuestion without a click still advances by one, under the same
                // end-of-list check.
                if (index + 1 >= this.totalQuestions) {
                    return;
                }
                index++;
                this.displayedIndex = index;
                this.currentIndex = index;
            }
            scrollToCurrentQuestion();
        } catch (Exception e) {
            StatsUtils.getInstance();
            e.printStackTrace();
        }
    }

    /**
     * Redraws everything tied to one question: the body, the answer options, the number strip, the
     * hint card, the explanation, and the enabled state and dimming of the two navigation buttons.
     * Answer options and the strip are rebuilt for the index passed in, while the hint and the
     * button states read displayedIndex. The scroll helpers always pass displayedIndex, so the two
     * agree on that path.
     */
    public final void showQuestion(int index, boolean isReview2) {
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        Object obj = AppContextHolder.lock;
        toolbarBinding.webView.setBackgroundColor(ContextColorHelper.getColor(this, R.color.edittext_bg_color));
        ToolbarBinding toolbarBinding2 = this.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((WebView) toolbarBinding2.sixthView).setBackgroundColor(ContextColorHelper.getColor(this, R.color.edittext_bg_color));
        TestQuestionsParent testQuestionsParent2 = this.testQuestionsParent;
        if (testQuestionsParent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        List<TestQuestions> testQuestions = testQuestionsParent2.getTestQuestions();
        Intrinsics.checkNotNull(testQuestions);
        Integer answerType = testQuestions.get(index).getAnswerType();
        // Only an answer type of exactly 1 counts as multiple choice. For example, a question with
        // answer type 2, or one with no answer type at all, sets isNonMcqType to true, and
        // setupAnswerOptions below passes that value to the answer adapter.
        this.isNonMcqType = answerType == null || answerType.intValue() != 1;
        // The shown number is one-based: index 0 is written as "1. " followed by the body. It is
        // also what the strip and the buttons count against, so the last question, at
        // totalQuestions - 1, is shown with the number totalQuestions.
        int questionNumber = index + 1;
        TestQuestionsParent testQuestionsParent3 = this.testQuestionsParent;
        if (testQuestionsParent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        List<TestQuestions> testQuestions2 = testQuestionsParent3.getTestQuestions();
        Intrinsics.checkNotNull(testQuestions2);
        String body = testQuestions2.get(index).getBody();
        Intrinsics.checkNotNull(body);
        StatsUtils.getInstance();
        ToolbarBinding toolbarBinding3;
        StringBuilder sb;
        // Arabic text is right-aligned
        if (body.matches("(?s).*\\p{InArabic}.*")) {
            toolbarBinding3 = this.binding;
            if (toolbarBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            sb = new StringBuilder("<div style=\"text-align:right;\">");
        } else {
            toolbarBinding3 = this.binding;
            if (toolbarBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            sb = new StringBuilder("<div style=\"text-align:left;\">");
        }
        // The number, the body and the closing div are joined into one HTML string inside the
        // aligned div and loaded as text/html in UTF-8. Because the body is inserted as it stands,
        // any markup in it is rendered rather than shown as text.
        toolbarBinding3.webView.loadDataWithBaseURL("", sb.append(questionNumber).append(". ").append(body).append("</div>").toString(),
                "text/html", "UTF-8", "");
        Config config2 = this.config;
        if (config2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        Boolean showCorrectAnswer2 = config2.getShowCorrectAnswer();
        Intrinsics.checkNotNull(showCorrectAnswer2);
        // showCorrectAnswer and isNonMcqType are both set before the two setup calls below, since
        // those calls read the fields rather than taking the values as arguments.
        this.showCorrectAnswer = showCorrectAnswer2;
        TestQuestionsParent testQuestionsParent4 = this.testQuestionsParent;
        if (testQuestionsParent4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        List<TestQuestions> testQuestions3 = testQuestionsParent4.getTestQuestions();
        TestQuestions question;
        // A null question list leaves question null, and the Intrinsics.checkNotNull check then stops the redraw
        // before any adapter is built.
        if (testQuestions3 != null) {
            question = testQuestions3.get(index);
        } else {
            question = null;
        }
        Intrinsics.checkNotNull(question);
        setupAnswerOptions(question, isReview2);
        setupQuestionIcons(isReview2);
        Config config3 = this.config;
        if (config3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        Boolean showHint2 = config3.getShowHint();
        Intrinsics.checkNotNull(showHint2);
        // With hints enabled, secondImage is made clickable and gets the activity as listener, and
        // the hint is read at displayedIndex. A non-empty hint makes firstCard clickable, copies
        // the hint into hintText and colours the card with progress_color. An empty hint makes
        // both views not clickable, clears hintText and uses questions_unselected_color.
        if (showHint2) {
            ToolbarBinding toolbarBinding4 = this.binding;
            if (toolbarBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            toolbarBinding4.secondImage.setOnClickListener(this);
            ToolbarBinding toolbarBinding5 = this.binding;
            if (toolbarBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            toolbarBinding5.secondImage.setClickable(true);
            ToolbarBinding toolbarBinding6 = this.binding;
            if (toolbarBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            toolbarBinding6.secondImage.setFocusable(true);
            int hintIndex = this.displayedIndex;
            TestQuestionsParent testQuestionsParent5 = this.testQuestionsParent;
            if (testQuestionsParent5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                throw null;
            }
            List<TestQuestions> testQuestions4 = testQuestionsParent5.getTestQuestions();
            Intrinsics.checkNotNull(testQuestions4);
            String hint = testQuestions4.get(hintIndex).getHint();
            Intrinsics.checkNotNull(hint);
            ToolbarBinding cardBinding;
            int cardColor;
            if (!Intrinsics.areEqual(hint, "")) {
                ToolbarBinding toolbarBinding7 = this.binding;
                if (toolbarBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding7.firstCard.setClickable(true);
                ToolbarBinding toolbarBinding8 = this.binding;
                if (toolbarBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding8.firstCard.setFocusable(true);
                ToolbarBinding toolbarBinding9 = this.binding;
                if (toolbarBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding9.secondImage.setClickable(true);
                ToolbarBinding toolbarBinding10 = this.binding;
                if (toolbarBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding10.secondImage.setFocusable(true);
                TestQuestionsParent testQuestionsParent6 = this.testQuestionsParent;
                if (testQuestionsParent6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions5 = testQuestionsParent6.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions5);
                String hint2 = testQuestions5.get(hintIndex).getHint();
                Intrinsics.checkNotNull(hint2);
                this.hintText = hint2;
                cardBinding = this.binding;
                if (cardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                cardColor = R.color.progress_color;
            } else {
                ToolbarBinding toolbarBinding7 = this.binding;
                if (toolbarBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding7.firstCard.setClickable(false);
                ToolbarBinding toolbarBinding8 = this.binding;
                if (toolbarBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding8.firstCard.setFocusable(false);
                ToolbarBinding toolbarBinding9 = this.binding;
                if (toolbarBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding9.secondImage.setClickable(false);
                ToolbarBinding toolbarBinding10 = this.binding;
                if (toolbarBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                toolbarBinding10.secondImage.setFocusable(false);
                this.hintText = "";
                cardBinding = this.binding;
                if (cardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                cardColor = R.color.questions_unselected_color;
            }
            cardBinding.firstCard.setCardBackgroundColor(ContextColorHelper.getColor(this, cardColor));
        } else {
            ToolbarBinding toolbarBinding4 = this.binding;
            if (toolbarBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            toolbarBinding4.secondImage.setClickable(false);
            ToolbarBinding toolbarBinding5 = this.binding;
            if (toolbarBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            toolbarBinding5.secondImage.setFocusable(false);
        }
        Config config4 = this.config;
        if (config4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        Boolean showExplanation2 = config4.getShowExplanation();
        Intrinsics.checkNotNull(showExplanation2);
        // The explanation panel is shown only when config allows explanations and the question's
        // explanation is not empty. Otherwise the panel is set to GONE in both else branches, so
        // an explanation from a previous question never stays on screen.
        if (showExplanation2) {
            TestQuestionsParent testQuestionsParent7 = this.testQuestionsParent;
            if (testQuestionsParent7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                throw null;
            }
            List<TestQuestions> testQuestions6 = testQuestionsParent7.getTestQuestions();
            Intrinsics.checkNotNull(testQuestions6);
            String explanation = testQuestions6.get(index).getExplanation();
            Intrinsics.checkNotNull(explanation);
            if (explanation.length() > 0) {
                ToolbarBinding toolbarBinding11 = this.binding;
                if (toolbarBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                ((LinearLayoutCompat) toolbarBinding11.firstGroup).setVisibility(View.VISIBLE);
                TestQuestionsParent testQuestionsParent8 = this.testQuestionsParent;
                if (testQuestionsParent8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
                    throw null;
                }
                List<TestQuestions> testQuestions7 = testQuestionsParent8.getTestQuestions();
                Intrinsics.checkNotNull(testQuestions7);
                String explanation2 = testQuestions7.get(index).getExplanation();
                Intrinsics.checkNotNull(explanation2);
                StatsUtils.getInstance();
                WebView explanationView;
                StringBuilder explanationBuilder;
                if (explanation2.matches("(?s).*\\p{InArabic}.*")) {
                    ToolbarBinding toolbarBinding12 = this.binding;
                    if (toolbarBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                        throw null;
                    }
                    explanationView = (WebView) toolbarBinding12.sixthView;
                    explanationBuilder = new StringBuilder("<div style=\"text-align:right;\">");
                } else {
                    ToolbarBinding toolbarBinding12 = this.binding;
                    if (toolbarBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                        throw null;
                    }
                    explanationView = (WebView) toolbarBinding12.sixthView;
                    explanationBuilder = new StringBuilder("<div style=\"text-align:left;\">");
                }
                // The aligned opening div, the explanation text and the closing div go to
                // HtmlBuilder.build, and the result is loaded into the explanation WebView as
                // text/html in UTF-8.
                explanationView.loadDataWithBaseURL("", HtmlBuilder.build(explanationBuilder, explanation2, "</div>"), "text/html", "UTF-8", "");
            } else {
                ToolbarBinding toolbarBinding11 = this.binding;
                if (toolbarBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                    throw null;
                }
                ((LinearLayoutCompat) toolbarBinding11.firstGroup).setVisibility(View.GONE);
            }
        } else {
            ToolbarBinding toolbarBinding11 = this.binding;
            if (toolbarBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((LinearLayoutCompat) toolbarBinding11.firstGroup).setVisibility(View.GONE);
        }
        // At the last question firstView is made unclickable and its background dimmed to alpha
        // 128, about half of 255. At index 0 the same happens to secondView. In between both are
        // enabled and firstView goes back to 255. With totalQuestions 1, index 0 matches the first
        // test, so only firstView is dimmed and secondView stays enabled.
        int shownIndex = this.displayedIndex;
        View activeButton;
        if (shownIndex + 1 == this.totalQuestions) {
            ToolbarBinding toolbarBinding25 = this.binding;
            if (toolbarBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding25.firstView).setClickable(false);
            ToolbarBinding toolbarBinding26 = this.binding;
            if (toolbarBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding26.firstView).setFocusable(false);
            ToolbarBinding toolbarBinding27 = this.binding;
            if (toolbarBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding27.secondView).setClickable(true);
            ToolbarBinding toolbarBinding28 = this.binding;
            if (toolbarBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding28.secondView).setFocusable(true);
            ToolbarBinding toolbarBinding29 = this.binding;
            if (toolbarBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding29.firstView).getBackground().setAlpha(128);
            ToolbarBinding toolbarBinding30 = this.binding;
            if (toolbarBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            activeButton = toolbarBinding30.secondView;
        } else if (shownIndex == 0) {
            ToolbarBinding toolbarBinding31 = this.binding;
            if (toolbarBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding31.secondView).setClickable(false);
            ToolbarBinding toolbarBinding32 = this.binding;
            if (toolbarBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding32.secondView).setFocusable(false);
            ToolbarBinding toolbarBinding33 = this.binding;
            if (toolbarBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding33.firstView).setClickable(true);
            ToolbarBinding toolbarBinding34 = this.binding;
            if (toolbarBinding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding34.firstView).setFocusable(true);
            ToolbarBinding toolbarBinding35 = this.binding;
            if (toolbarBinding35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding35.secondView).getBackground().setAlpha(128);
            ToolbarBinding toolbarBinding36 = this.binding;
            if (toolbarBinding36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            activeButton = toolbarBinding36.firstView;
        } else {
            ToolbarBinding toolbarBinding37 = this.binding;
            if (toolbarBinding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding37.firstView).setClickable(true);
            ToolbarBinding toolbarBinding38 = this.binding;
            if (toolbarBinding38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding38.firstView).setFocusable(true);
            ToolbarBinding toolbarBinding39 = this.binding;
            if (toolbarBinding39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding39.secondView).setClickable(true);
            ToolbarBinding toolbarBinding40 = this.binding;
            if (toolbarBinding40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding40.secondView).setFocusable(true);
            ToolbarBinding toolbarBinding41 = this.binding;
            if (toolbarBinding41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            ((MaterialButton) toolbarBinding41.firstView).getBackground().setAlpha(255);
            ToolbarBinding toolbarBinding42 = this.binding;
            if (toolbarBinding42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                throw null;
            }
            activeButton = toolbarBinding42.secondView;
        }
        ((MaterialButton) activeButton).getBackground().setAlpha(255);
    }

    /**
     * Builds a new answer adapter for the given question on every redraw, passing the review flag
     * and the current showCorrectAnswer and isNonMcqType values. It makes the options list
     * visible, since showErrorMessage may have hidden it, and gives it a fresh layout manager
     * where orientation 1 is vertical. The adapter's listener is a new TimedTestAnswerListener instance.
     */
    public final void setupAnswerOptions(TestQuestions question, boolean isReview2) {
        AnswerOptionsAdapter answerOptionsAdapter = new AnswerOptionsAdapter(this, question, isReview2, this.showCorrectAnswer, this.isNonMcqType);
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.secondGroup).setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ToolbarBinding toolbarBinding2 = this.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding2.secondGroup).setLayoutManager(linearLayoutManager);
        ToolbarBinding toolbarBinding3 = this.binding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding3.secondGroup).setAdapter(answerOptionsAdapter);
        answerOptionsAdapter.listener = new TimedTestAnswerListener();
    }

    /**
     * Rebuilds the question-number strip from the full question list with testType,
     * totalQuestions, the review flag and showCorrectAnswer. Orientation 0 lays the numbers out
     * horizontally, and setHasFixedSize lets RecyclerView skip relayout when the adapter's content
     * changes. Its click listener is an AnswerSubmitHolder built with this activity, the review
     * flag and 1.
     */
    public final void setupQuestionIcons(boolean isReview2) {
        TestQuestionsParent testQuestionsParent2 = this.testQuestionsParent;
        if (testQuestionsParent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testQuestionsParent");
            throw null;
        }
        List<TestQuestions> testQuestions = testQuestionsParent2.getTestQuestions();
        Intrinsics.checkNotNull(testQuestions);
        int testType2 = this.testType;
        int totalQuestions2 = this.totalQuestions;
        boolean showCorrectAnswer2 = this.showCorrectAnswer;
        this.questionsCountAdapter = new QuestionNumberAdapter(this, isReview2, testQuestions, testType2, totalQuestions2, showCorrectAnswer2);
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.thirdGroup).setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        ToolbarBinding toolbarBinding2 = this.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding2.thirdGroup).setLayoutManager(linearLayoutManager);
        ToolbarBinding toolbarBinding3 = this.binding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        ((RecyclerView) toolbarBinding3.thirdGroup).setHasFixedSize(true);
        ToolbarBinding toolbarBinding4 = this.binding;
        if (toolbarBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) toolbarBinding4.thirdGroup;
        QuestionNumberAdapter questionNumberAdapter = this.questionsCountAdapter;
        if (questionNumberAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
            throw null;
        }
        recyclerView.setAdapter(questionNumberAdapter);
        QuestionNumberAdapter questionNumberAdapter2 = this.questionsCountAdapter;
        if (questionNumberAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
            throw null;
        }
        questionNumberAdapter2.listener = new AnswerSubmitHolder(this, isReview2, 1);
    }
}
