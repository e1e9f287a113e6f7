/*
 * Routes a tap on a RecyclerView row to the screen or state change that owns that row. Each
 * instance captures an adapter, the row position and a type code when it is created. onClick
 * switches on the type, casts the stored adapter to the matching concrete adapter, and follows
 * that adapter's callback field to its host activity or fragment. It then reads the host's list at
 * the captured position. Most branches serialize the selected item with Gson and open a detail
 * screen; the rest update selection indices and call notifyDataSetChanged so the list redraws.
 */
package app.lms.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.FeedbackDetail;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.NotificationsActivity;
import com.alrevia.kipslms.activities.SearchResultActivity;
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.activities.sosDetail.AssignmentDetail;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;
import com.alrevia.kipslms.bottomBar.MainClass;
import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses;
import com.alrevia.kipslms.models.responses.assignment.AssignmentFiles;
import com.alrevia.kipslms.models.responses.assignment.AssignmentList;
import com.alrevia.kipslms.models.responses.assignment.AssignmentModel;
import com.alrevia.kipslms.models.responses.assignment.CandidateAssignmentReview;
import com.alrevia.kipslms.models.responses.assignment.CandidateAssignmentSubmission;
import com.alrevia.kipslms.models.responses.courses.CourseParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.FeedbackParent;
import com.alrevia.kipslms.models.responses.feedback.Question;
import com.alrevia.kipslms.models.responses.howYouKnowKips.RadioButtonModel;
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClass;
import com.alrevia.kipslms.models.responses.miscellaneousVideos.MiscContent;
import com.alrevia.kipslms.models.responses.quiz.TestList;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;
import com.alrevia.kipslms.models.responses.quiz.TestQuestionsParent;
import com.alrevia.kipslms.models.responses.search.SearchContent;
import com.alrevia.kipslms.models.responses.sosSubjects.SosSubjectParent;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupSummary;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroups;
import com.livechatinc.inappchat.ChatWindowActivity;

import holders.DialogHolder;
import app.dialogs.DialogState;
import app.dialogs.MessageDialog;
import app.assignment.AssignmentCallback;
import app.course.ui.AssignmentListFragment;
import app.course.ui.AssignmentListHolder;
import app.course.ui.FeedbackFragment;
import app.course.ui.FeedbackPair;
import app.course.ui.MiscellaneousFragment;
import app.course.ui.PagingListener;
import app.layout.binding.FeedBinding;
import app.layout.binding.ToolbarBinding;
import app.lordaVik.SubscribedClassesAdapter;
import app.quiz.callbacks.AnswerSubmitHolder;
import app.sos.ChildFragmentHolder;
import app.sos.ChildSubjectsFragment;
import app.sos.FragmentRef;
import app.sos.SosFragment;
import app.sos.SubjectsFragment;
import app.stats.AnalyticsHolder;
import app.stats.AnalyticsLogger;
import app.stats.StatsUtils;
import app.topics.SubscribedClassesHolder;
import app.topics.UpcomingClassesFragment;
import app.ui.callbacks.ActivityHolder;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.DeferredTask;
import app.ui.callbacks.FeedbackDetailHolder;
import app.ui.callbacks.MainActivityHolder;
import app.ui.callbacks.NotificationsActivityHolder;
import app.ui.callbacks.SearchResultActivityHolder;
import app.ui.course.FragmentHolder;
import app.ui.course.LeaderBoardFragment2;
import app.ui.course.LeaderBoardSubjectListener;
import app.ui.course.QuizFragment;
import attachments.RetryCallback;
import attachments.RetryHolder;
import app.layout.binding.FragmentFeedbackBinding;
import feedback.SubjectAdapter;
import lifecycle.NavigationHelper;
import app.ui.list.StatusListAdapter;
import refresh.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for list items; {@code type} selects which adapter the click belongs to
 * and what happens for the clicked {@code position}.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Type code fixed at construction. onClick relies on it matching the runtime class of adapter;
     * a mismatch makes the cast in the chosen branch throw ClassCastException. Values 0 to 17 have
     * their own branches, and any other value is handled as a notification status tab.
     */
    public final int type;
    /**
     * Row index captured when the listener was created, not read from the view at click time. If
     * the host list shrinks or is reordered after binding, this index can point at a different
     * item or past the end, and every branch indexes a list with it.
     */
    public final int position;
    /**
     * Declared as RecyclerView.Adapter so one field serves every branch; each branch downcasts it
     * to the adapter class its type expects.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Always sets type 13, so a CourseFeedbackAdapter passed here is handled by the feedback branch. The
     * course branch, type 1, takes the same adapter class but is reached only through the
     * three-argument constructor.
     */
    public PositionClickListener(int position, CourseFeedbackAdapter adapter) {
        this.type = 13;
        this.position = position;
        this.adapter = adapter;
    }

    /**
     * The caller supplies the type that matches the concrete adapter. For example, type 1 with a
     * CourseFeedbackAdapter opens a course, while type 13 with the same class opens feedback.
     */
    public PositionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Copies the captured position and adapter into locals, then dispatches on type. Every branch
     * ends in return or throw, so no case falls through into the next one, including the nested
     * switches in cases 5 and 11.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used as the int 0 in two places: passed to setVisibility in case 3, where 0 is
        // View.VISIBLE, and as the loop counter in case 14.
        int index = 0;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                // Search results. The host activity keeps the result list in searchResults, and
                // the clicked item's content type decides which detail screen opens.
                NotesListAdapter searchResultActivityAdapter = (NotesListAdapter) adapter;
                Intrinsics.checkNotNullParameter(searchResultActivityAdapter, "this$0");
                // The adapter's deletedItemListener field holds the search activity's holder. If
                // it is null the branch ends in a throw instead of silently ignoring the tap.
                SearchResultActivityHolder searchResultActivityHolder = (SearchResultActivityHolder) searchResultActivityAdapter.deletedItemListener;
                if (searchResultActivityHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onClick");
                    throw null;
                }
                SearchResultActivity searchResultActivity = searchResultActivityHolder.activity;
                ArrayList searchResults = searchResultActivity.searchResults;
                Intrinsics.checkNotNull(searchResults);
                Integer contentType = ((SearchContent) searchResults.get(position)).getContentType();
                // Content type 1 goes to the video screen further down. Any other value, including
                // a missing type, goes to reading detail; for example, a result with content type
                // 2 or null opens the reading screen.
                if (contentType == null || contentType.intValue() != 1) {
                    String searchQuery = searchResultActivity.searchQuery;
                    Intrinsics.checkNotNull(searchQuery);
                    ArrayList readingResults = searchResultActivity.searchResults;
                    Intrinsics.checkNotNull(readingResults);
                    String subjectName = ((SearchContent) readingResults.get(position)).getSubjectName();
                    Intrinsics.checkNotNull(subjectName);
                    Gson gson = new Gson();
                    ArrayList readingJsonResults = searchResultActivity.searchResults;
                    Intrinsics.checkNotNull(readingJsonResults);
                    // The whole SearchContent item is serialized to JSON, so the detail screen
                    // receives the item as a string rather than as a reference into this
                    // activity's list.
                    String readingJson = gson.toJson(readingJsonResults.get(position));
                    Intrinsics.checkNotNullExpressionValue(readingJson, "Gson().toJson(askExpertList!![position])");
                    // Empty strings fill the parameters this caller has no value for; only the
                    // query, subject name and item JSON come from the search activity.
                    NavigationHelper.startReadingDetail(searchResultActivity, searchQuery, "", "", subjectName, readingJson, "", "");
                    return;
                }
                String videoSearchQuery = searchResultActivity.searchQuery;
                Intrinsics.checkNotNull(videoSearchQuery);
                ArrayList videoResults = searchResultActivity.searchResults;
                Intrinsics.checkNotNull(videoResults);
                String videoSubjectName = ((SearchContent) videoResults.get(position)).getSubjectName();
                Intrinsics.checkNotNull(videoSubjectName);
                Gson videoGson = new Gson();
                ArrayList videoJsonResults = searchResultActivity.searchResults;
                Intrinsics.checkNotNull(videoJsonResults);
                String videoJson = videoGson.toJson(videoJsonResults.get(position));
                Intrinsics.checkNotNullExpressionValue(videoJson, "Gson().toJson(askExpertList!![position])");
                // Same shape as the reading path, but startVideoDetail takes one more trailing
                // argument, which is also passed empty.
                NavigationHelper.startVideoDetail(searchResultActivity, videoSearchQuery, "", "", videoSubjectName, videoJson, "", "", "");
                return;
            case 1:
                // Course list on the main screen. The selected course is handed to MainClass as
                // JSON.
                CourseFeedbackAdapter courseAdapter = (CourseFeedbackAdapter) adapter;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                MainActivityHolder mainActivityHolder = (MainActivityHolder) courseAdapter.pendingData;
                if (mainActivityHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                Gson courseGson = new Gson();
                MainActivity mainActivity = mainActivityHolder.activity;
                // course holds the course response kept by MainActivity. A click that
                // arrives before it is set ends in a throw.
                CourseParent courseParent = mainActivity.course;
                if (courseParent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("course");
                    throw null;
                }
                List<CoursesData> coursesList = courseParent.getCoursesList();
                Intrinsics.checkNotNull(coursesList);
                String courseJson = courseGson.toJson(coursesList.get(position));
                Intrinsics.checkNotNullExpressionValue(courseJson, "Gson().toJson(course.coursesList!![position])");
                Intent intent = new Intent(mainActivity, (Class<?>) MainClass.class);
                // The extra key course must match what MainClass reads. It carries the CoursesData
                // at the clicked position, e.g. position 2 sends the third course of
                // getCoursesList.
                intent.putExtra("course", courseJson);
                mainActivity.startActivity(intent);
                return;
            case 2:
                // Day headers in the SOS plan. A tap expands that day and tells the SOS fragment
                // which day is shown.
                DaysAdapter daysParentAdapter = (DaysAdapter) adapter;
                Intrinsics.checkNotNullParameter(daysParentAdapter, "this$0");
                daysParentAdapter.completedCount = 0;
                FragmentRef fragmentRef = daysParentAdapter.dayLoader;
                if (fragmentRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                SosFragment sosFragment = fragmentRef.fragment;
                // viewMode on the fragment and expandedPosition on the adapter both take the row
                // index, so the fragment and the list agree on which day is open. Both are set
                // before notifyDataSetChanged so the redraw sees the new day.
                sosFragment.viewMode = position;
                daysParentAdapter.expandedPosition = position;
                daysParentAdapter.notifyDataSetChanged();
                return;
            case 3:
                // Single-choice option list inside a dialog, where selectedTag holds a
                // DialogHolder. Type 10 reuses the same adapter class with a FragmentRef tag
                // instead.
                SelectableListAdapter selectableListAdapter = (SelectableListAdapter) adapter;
                Intrinsics.checkNotNullParameter(selectableListAdapter, "this$0");
                DialogHolder dialogHolder = (DialogHolder) selectableListAdapter.selectedTag;
                if (dialogHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                // The dialog state records both the index and the text of the choice, so the code
                // that reads the result needs neither the list nor the adapter.
                DialogState dialogState = (DialogState) dialogHolder.value;
                dialogState.selectedIndex = position;
                List options = dialogState.options;
                // With four options, tapping position 3 (the last) shows the text input and
                // tapping 0 to 2 hides it with View.GONE.
                dialogState.selectedText = ((RadioButtonModel) options.get(position)).getText();
                // The text input is only shown for the last option
                if (position == options.size() - 1) {
                    dialogState.inputLayout.setVisibility(index);
                } else {
                    dialogState.inputLayout.setVisibility(View.GONE);
                }
                // selectedPosition marks which row is drawn as chosen. notifyDataSetChanged
                // rebinds every row, so the previously chosen row is redrawn too.
                selectableListAdapter.selectedPosition = position;
                selectableListAdapter.notifyDataSetChanged();
                return;
            case 4:
                // Miscellaneous videos list. The itemClickListener field holds a PagingListener
                // whose fragment owns the videos list.
                MultiTypeContentAdapter miscellaneousAdapter = (MultiTypeContentAdapter) adapter;
                Intrinsics.checkNotNullParameter(miscellaneousAdapter, "this$0");
                PagingListener pagingListener = (PagingListener) miscellaneousAdapter.itemClickListener;
                if (pagingListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onClick");
                    throw null;
                }
                MiscellaneousFragment miscellaneousFragment = pagingListener.fragment;
                ArrayList videos = miscellaneousFragment.videos;
                Intrinsics.checkNotNull(videos);
                Boolean videoAvailable = ((MiscContent) videos.get(position)).isVideoAvailable();
                Intrinsics.checkNotNull(videoAvailable);
                // Only items that report an available video open the video screen; the others show
                // a Video Unavailable message dialog and open nothing.
                if (videoAvailable.booleanValue()) {
                    FragmentActivity fragmentActivity = miscellaneousFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    Gson miscGson = new Gson();
                    ArrayList jsonVideos = miscellaneousFragment.videos;
                    Intrinsics.checkNotNull(jsonVideos);
                    String miscJson = miscGson.toJson(jsonVideos.get(position));
                    Intrinsics.checkNotNullExpressionValue(miscJson, "Gson().toJson(contentList!![position])");
                    // The item JSON goes in the ninth and last argument, whereas the search path
                    // passes its JSON as the sixth. All other slots are empty strings because this
                    // item has no query or subject.
                    NavigationHelper.startVideoDetail(fragmentActivity, "", "", "", "", "", "", "", miscJson);
                    return;
                }
                Context fragmentContext = miscellaneousFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                // Built on the fragment's own context. No screen is opened for this item.
                new MessageDialog(fragmentContext, "Video Unavailable", 2, null).show();
                return;
            case 5:
                // Question number strip in a test. Tapping a number jumps the test screen to that
                // question and highlights it.
                QuestionNumberAdapter questionNumberAdapter = (QuestionNumberAdapter) adapter;
                Intrinsics.checkNotNullParameter(questionNumberAdapter, "this$0");
                QuestionSelectionListener questionSelectionListener = questionNumberAdapter.listener;
                if (questionSelectionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                // The listener is cast to AnswerSubmitHolder. Its index chooses the activity kind,
                // and its flag is passed through to the question display.
                AnswerSubmitHolder answerSubmitHolder = (AnswerSubmitHolder) questionSelectionListener;
                int mode = answerSubmitHolder.index;
                boolean flag = answerSubmitHolder.flag;
                BaseActivity baseActivity = answerSubmitHolder.source;
                // Mode 0 means the source is a CatTestAndReviewActivity. Any other mode casts it
                // to TestQuestionsAndReviewActivity, so a mode that does not match the real
                // activity throws ClassCastException.
                switch (mode) {
                    case 0:
                        CatTestAndReviewActivity catTestAndReviewActivity = (CatTestAndReviewActivity) baseActivity;
                        // Set first because setupAnswerOptions below reads currentIndex back as
                        // its third argument.
                        catTestAndReviewActivity.currentIndex = position;
                        if (flag) {
                            // Titles are one-based: tapping position 0 shows the title of question
                            // 1 with the body of the first TestQuestions entry.
                            int questionNumber = position + 1;
                            TestQuestionsParent testQuestionsParent = catTestAndReviewActivity.testQuestionsParent;
                            Intrinsics.checkNotNull(testQuestionsParent);
                            List<TestQuestions> testQuestions = testQuestionsParent.getTestQuestions();
                            Intrinsics.checkNotNull(testQuestions);
                            String body = testQuestions.get(position).getBody();
                            Intrinsics.checkNotNull(body);
                            catTestAndReviewActivity.setQuestionTitle(questionNumber, body);
                            TestQuestionsParent reviewQuestionsParent = catTestAndReviewActivity.testQuestionsParent;
                            Intrinsics.checkNotNull(reviewQuestionsParent);
                            List<TestQuestions> reviewQuestions = reviewQuestionsParent.getTestQuestions();
                            Intrinsics.checkNotNull(reviewQuestions);
                            catTestAndReviewActivity.setupAnswerOptions(reviewQuestions.get(position), flag, catTestAndReviewActivity.currentIndex);
                        } else {
                            // With flag false the static loader handles the question at this
                            // position instead of the title and options setup above.
                            CatTestAndReviewActivity.loadAnswerDetails(position, catTestAndReviewActivity, flag);
                        }
                        FeedBinding feedBinding = catTestAndReviewActivity.catBinding;
                        if (feedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                            throw null;
                        }
                        // Scrolls the activity's question list to the chosen item; the same scroll
                        // is repeated after the count adapter redraws below.
                        feedBinding.secondRecycler.scrollToPosition(position);
                        QuestionNumberAdapter countAdapter = catTestAndReviewActivity.questionsCountAdapter;
                        if (countAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
                            throw null;
                        }
                        // Highlights the tapped number in the activity's own count adapter, and
                        // notifyDataSetChanged rebinds it so the earlier highlight clears.
                        countAdapter.selectedPosition = position;
                        countAdapter.notifyDataSetChanged();
                        FeedBinding scrollBinding = catTestAndReviewActivity.catBinding;
                        if (scrollBinding != null) {
                            scrollBinding.secondRecycler.scrollToPosition(position);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("catBinding");
                            throw null;
                        }
                    default:
                        TestQuestionsAndReviewActivity testQuestionsAndReviewActivity = (TestQuestionsAndReviewActivity) baseActivity;
                        // Both currentIndex and displayedIndex are set to the tapped question
                        // before showQuestion runs, so the activity's navigation continues from
                        // it.
                        testQuestionsAndReviewActivity.currentIndex = position;
                        testQuestionsAndReviewActivity.displayedIndex = position;
                        testQuestionsAndReviewActivity.showQuestion(position, flag);
                        ToolbarBinding toolbarBinding = testQuestionsAndReviewActivity.binding;
                        if (toolbarBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                            throw null;
                        }
                        ((RecyclerView) toolbarBinding.thirdGroup).smoothScrollToPosition(position);
                        // After the smooth scroll above, the list gets an immediate
                        // scrollToPosition once the count adapter has redrawn, so it ends on the
                        // tapped number.
                        QuestionNumberAdapter testCountAdapter = testQuestionsAndReviewActivity.questionsCountAdapter;
                        if (testCountAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("questionsCountAdapter");
                            throw null;
                        }
                        testCountAdapter.selectedPosition = position;
                        testCountAdapter.notifyDataSetChanged();
                        ToolbarBinding scrollToolbarBinding = testQuestionsAndReviewActivity.binding;
                        if (scrollToolbarBinding != null) {
                            ((RecyclerView) scrollToolbarBinding.thirdGroup).scrollToPosition(position);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("questionsTestBinding");
                            throw null;
                        }
                }
                // Rebinds the strip adapter that received the click, in addition to the activity's
                // count adapter already refreshed in the chosen mode.
                questionNumberAdapter.notifyDataSetChanged();
                return;
            case 6:
                // Quiz list. DayTaskAdapter's pendingResult carries a FragmentHolder here; types
                // 12 and 17 reuse the same adapter class with other holder classes.
                DayTaskAdapter dayTaskAdapter = (DayTaskAdapter) adapter;
                Intrinsics.checkNotNullParameter(dayTaskAdapter, "this$0");
                FragmentHolder fragmentHolder = (FragmentHolder) dayTaskAdapter.pendingResult;
                if (fragmentHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                QuizFragment quizFragment = fragmentHolder.owner;
                try {
                    // Nothing opens while the quiz list is missing or isLoaded is true, so a tap
                    // at those times is dropped without feedback.
                    if (quizFragment.quizzes != null && !quizFragment.isLoaded) {
                        // keepState and lastPage are recorded on the fragment, keyed to the tapped
                        // row, before the detail screen opens.
                        quizFragment.keepState = true;
                        quizFragment.lastPage = position;
                        FragmentActivity quizActivity = quizFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(quizActivity, "requireActivity()");
                        ArrayList quizzes = quizFragment.quizzes;
                        Intrinsics.checkNotNull(quizzes);
                        String testSubjects = ((TestList) quizzes.get(position)).getTestSubjects();
                        Intrinsics.checkNotNull(testSubjects);
                        Gson quizGson = new Gson();
                        ArrayList quizJsonList = quizFragment.quizzes;
                        Intrinsics.checkNotNull(quizJsonList);
                        String quizJson = quizGson.toJson(quizJsonList.get(position));
                        Intrinsics.checkNotNullExpressionValue(quizJson, "Gson().toJson(testList!![position])");
                        // The quiz screen receives the test's subjects string and the whole
                        // TestList item as JSON.
                        NavigationHelper.startQuizDetail(quizActivity, "", "", testSubjects, quizJson);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AnalyticsLogger.getInstance();
                    AnalyticsLogger.logException(e.toString(), "QuizFragment");
                    StatsUtils.getInstance();
                    e.printStackTrace();
                    return;
                }
            case 7:
                // Generic subject list. The click is forwarded as a plain index to the adapter's
                // listener, then all rows rebind.
                SubjectListAdapter subjectListAdapter = (SubjectListAdapter) adapter;
                Intrinsics.checkNotNullParameter(subjectListAdapter, "this$0");
                OnItemClickListener onItemClickListener = subjectListAdapter.listener;
                if (onItemClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                // The listener runs before notifyDataSetChanged, so any selection state it changes
                // is visible in the redraw.
                onItemClickListener.onItemClicked(position);
                subjectListAdapter.notifyDataSetChanged();
                return;
            case 8:
                // Subjects of a course inside the SOS section. Tapping one swaps in a new
                // SosFragment built for that subject.
                SosDetailAdapter sosDetailAdapter = (SosDetailAdapter) adapter;
                Intrinsics.checkNotNullParameter(sosDetailAdapter, "this$0");
                ChildFragmentHolder childFragmentHolder = sosDetailAdapter.itemClickListener;
                if (childFragmentHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                ChildSubjectsFragment childSubjectsFragment = childFragmentHolder.fragment;
                SubjectsFragment subjectsFragment = childSubjectsFragment.parentFragment;
                // Without a parent SubjectsFragment there is no container to replace, so the tap
                // does nothing.
                if (subjectsFragment != null) {
                    SosFragment previousInstance = SosFragment.instance;
                    Gson subjectGson = new Gson();
                    CoursesData coursesData = childSubjectsFragment.courseData;
                    if (coursesData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseData");
                        throw null;
                    }
                    ArrayList<Subjects> subjectList = coursesData.getSubjectList();
                    Intrinsics.checkNotNull(subjectList);
                    String subjectJson = subjectGson.toJson(subjectList.get(position));
                    Intrinsics.checkNotNullExpressionValue(subjectJson, "Gson().toJson(courseData.subjectList!![position])");
                    Gson dataGson = new Gson();
                    CoursesData currentCourseData = childSubjectsFragment.courseData;
                    if (currentCourseData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseData");
                        throw null;
                    }
                    String courseDataJson = dataGson.toJson(currentCourseData);
                    Intrinsics.checkNotNullExpressionValue(courseDataJson, "Gson().toJson(courseData)");
                    CoursesData namedCourseData = childSubjectsFragment.courseData;
                    if (namedCourseData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseData");
                        throw null;
                    }
                    ArrayList<Subjects> namedSubjectList = namedCourseData.getSubjectList();
                    Intrinsics.checkNotNull(namedSubjectList);
                    String sosSubjectName = namedSubjectList.get(position).getSubjectName();
                    Intrinsics.checkNotNullParameter(sosSubjectName, "subjectName");
                    // The new SosFragment gets three arguments: the chosen subject as JSON, the
                    // whole course as JSON, and the subject name as plain text.
                    Bundle bundle = new Bundle();
                    bundle.putString("courseSubject", subjectJson);
                    bundle.putString("courseData", courseDataJson);
                    bundle.putString("subjectName", sosSubjectName);
                    (SosFragment.instance = new SosFragment()).setArguments(bundle);
                    // SosFragment.instance is static, so after this tap it points at the fragment
                    // just created for the chosen subject, replacing any earlier instance.
                    SosFragment newInstance = SosFragment.instance;
                    Intrinsics.checkNotNull(newInstance);
                    String sosChildTag = childSubjectsFragment.getString(R.string.sos_child);
                    Intrinsics.checkNotNullExpressionValue(sosChildTag, "getString(R.string.sos_child)");
                    // The replacement is tagged with the sos_child string resource.
                    subjectsFragment.replaceFragment(newInstance, sosChildTag);
                    return;
                }
                return;
            case 9:
                // Leaderboard subjects. A subject with a chat group opens the in-app chat window
                // for that group.
                SubjectsAdapter subjectsAdapter = (SubjectsAdapter) adapter;
                Intrinsics.checkNotNullParameter(subjectsAdapter, "this$0");
                LeaderBoardSubjectListener leaderBoardSubjectListener = (LeaderBoardSubjectListener) subjectsAdapter.context;
                if (leaderBoardSubjectListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                LeaderBoardFragment2 leaderBoardFragment2 = leaderBoardSubjectListener.fragment;
                List subjects = leaderBoardFragment2.subjects;
                Intrinsics.checkNotNull(subjects);
                // Subjects whose chat group id is 0 are ignored; no chat window opens for them.
                if (((Subjects) subjects.get(position)).getChatGroupId() != 0) {
                    List chatSubjects = leaderBoardFragment2.subjects;
                    Intrinsics.checkNotNull(chatSubjects);
                    // The id is stored on the fragment and then sent as a string extra, so id 42
                    // becomes KEY_GROUP_ID "42".
                    leaderBoardFragment2.subjectId = ((Subjects) chatSubjects.get(position)).getChatGroupId();
                    FragmentActivity activity = leaderBoardFragment2.getActivity();
                    Intent chatIntent = new Intent(activity, (Class<?>) ChatWindowActivity.class);
                    chatIntent.putExtra("KEY_GROUP_ID", String.valueOf(leaderBoardFragment2.subjectId));
                    chatIntent.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER");
                    // The visitor name and email extras are sent as empty strings.
                    chatIntent.putExtra("KEY_VISITOR_NAME", "");
                    chatIntent.putExtra("KEY_VISITOR_EMAIL", "");
                    leaderBoardFragment2.requireActivity().startActivity(chatIntent);
                    return;
                }
                return;
            case 10:
                // Week selector in the SOS plan. Here selectedTag holds a FragmentRef, not the
                // DialogHolder used by type 3.
                SelectableListAdapter weekAdapter = (SelectableListAdapter) adapter;
                Intrinsics.checkNotNullParameter(weekAdapter, "this$0");
                FragmentRef weekFragmentRef = (FragmentRef) weekAdapter.selectedTag;
                Intrinsics.checkNotNull(weekFragmentRef);
                SosFragment weekSosFragment = weekFragmentRef.fragment;
                // viewMode returns to 0 whenever the week changes, so a day chosen through type 2
                // does not carry over to the new week.
                weekSosFragment.viewMode = 0;
                weekSosFragment.selectedWeek = position;
                SosSubjectParent sosSubjectParent = weekSosFragment.subject;
                if (sosSubjectParent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subject");
                    throw null;
                }
                List<SubjectActivityGroups> sosSubjectsActivityGroups = sosSubjectParent.getSosSubjectsActivityGroups();
                Intrinsics.checkNotNull(sosSubjectsActivityGroups);
                // The week index selects the activity group at the same position, so the week list
                // and the activity groups must share one order. Its summary is what the fragment
                // reloads with.
                SubjectActivityGroupSummary subjectActivityGroupSummary = sosSubjectsActivityGroups.get(position).getSubjectActivityGroupSummary();
                Intrinsics.checkNotNull(subjectActivityGroupSummary);
                SosFragment.reloadWeek(weekSosFragment, weekSosFragment.selectedWeek, subjectActivityGroupSummary);
                // The week highlight is updated only after the fragment has reloaded with the
                // chosen week.
                weekAdapter.selectedPosition = position;
                weekAdapter.notifyDataSetChanged();
                return;
            case 11:
                // Attachment rows of an assignment. callback.type picks which of three file lists
                // the row belongs to.
                RetryHolder retryHolder = (RetryHolder) adapter;
                Intrinsics.checkNotNullParameter(retryHolder, "this$0");
                RetryCallback retryCallback = retryHolder.callback;
                if (retryCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                AssignmentCallback assignmentCallback = (AssignmentCallback) retryCallback;
                int assignmentMode = assignmentCallback.type;
                AssignmentDetail assignmentDetail = assignmentCallback.activity;
                // Mode 0 is the assignment's own files, mode 1 the reviewer's files from the
                // candidate review, and any other value the files of the candidate's submission.
                switch (assignmentMode) {
                    case 0:
                        AssignmentModel assignmentModel = assignmentDetail.assignment;
                        List<AssignmentFiles> assignmentFiles = assignmentModel != null ? assignmentModel.getAssignmentFiles() : null;
                        Intrinsics.checkNotNull(assignmentFiles);
                        // selectedFile is stored before the download or open calls below, because
                        // those calls take no file argument.
                        assignmentDetail.selectedFile = assignmentFiles.get(position);
                        AssignmentModel downloadModel = assignmentDetail.assignment;
                        List<AssignmentFiles> downloadFiles = downloadModel != null ? downloadModel.getAssignmentFiles() : null;
                        Intrinsics.checkNotNull(downloadFiles);
                        Boolean downloaded = downloadFiles.get(position).isDownloaded();
                        Intrinsics.checkNotNull(downloaded);
                        // A file not yet downloaded is fetched only if requestStoragePermission
                        // returns true; otherwise the click ends there. A downloaded file is
                        // opened only if hasStoragePermission returns true.
                        if (!downloaded.booleanValue()) {
                            if (AssignmentDetail.requestStoragePermission(assignmentDetail)) {
                                assignmentDetail.downloadAssignment();
                                return;
                            }
                            return;
                        } else {
                            if (AssignmentDetail.hasStoragePermission(assignmentDetail)) {
                                assignmentDetail.openAssignment();
                                return;
                            }
                            return;
                        }
                    case 1:
                        AssignmentModel reviewModel = assignmentDetail.assignment;
                        CandidateAssignmentReview candidateAssignmentReview;
                        // A null model or a null review both yield a null list here instead of
                        // throwing on the chained call.
                        List<AssignmentFiles> reviewAssignmentFiles = (reviewModel == null || (candidateAssignmentReview = reviewModel.getCandidateAssignmentReview()) == null) ? null : candidateAssignmentReview.getReviewAssignmentFiles();
                        Intrinsics.checkNotNull(reviewAssignmentFiles);
                        assignmentDetail.selectedFile = reviewAssignmentFiles.get(position);
                        AssignmentModel reviewDownloadModel = assignmentDetail.assignment;
                        CandidateAssignmentReview downloadReview;
                        List<AssignmentFiles> reviewDownloadFiles = (reviewDownloadModel == null || (downloadReview = reviewDownloadModel.getCandidateAssignmentReview()) == null) ? null : downloadReview.getReviewAssignmentFiles();
                        Intrinsics.checkNotNull(reviewDownloadFiles);
                        Boolean reviewDownloaded = reviewDownloadFiles.get(position).isDownloaded();
                        Intrinsics.checkNotNull(reviewDownloaded);
                        if (!reviewDownloaded.booleanValue()) {
                            if (AssignmentDetail.requestStoragePermission(assignmentDetail)) {
                                assignmentDetail.downloadAssignment();
                                return;
                            }
                            return;
                        } else {
                            if (AssignmentDetail.hasStoragePermission(assignmentDetail)) {
                                assignmentDetail.openAssignment();
                                return;
                            }
                            return;
                        }
                    default:
                        AssignmentModel submissionModel = assignmentDetail.assignment;
                        // A null model yields a null submission here instead of throwing on the
                        // chained call.
                        CandidateAssignmentSubmission candidateAssignmentSubmission = submissionModel != null ? submissionModel.getCandidateAssignmentSubmission() : null;
                        Intrinsics.checkNotNull(candidateAssignmentSubmission);
                        List<AssignmentFiles> submissionFiles = candidateAssignmentSubmission.getAssignmentFiles();
                        Intrinsics.checkNotNull(submissionFiles);
                        assignmentDetail.selectedFile = submissionFiles.get(position);
                        AssignmentModel submissionDownloadModel = assignmentDetail.assignment;
                        CandidateAssignmentSubmission downloadSubmission;
                        List<AssignmentFiles> submissionDownloadFiles = (submissionDownloadModel == null || (downloadSubmission = submissionDownloadModel.getCandidateAssignmentSubmission()) == null) ? null : downloadSubmission.getAssignmentFiles();
                        Intrinsics.checkNotNull(submissionDownloadFiles);
                        Boolean submissionDownloaded = submissionDownloadFiles.get(position).isDownloaded();
                        Intrinsics.checkNotNull(submissionDownloaded);
                        if (!submissionDownloaded.booleanValue()) {
                            if (AssignmentDetail.requestStoragePermission(assignmentDetail)) {
                                assignmentDetail.downloadAssignment();
                                return;
                            }
                            return;
                        } else {
                            if (AssignmentDetail.hasStoragePermission(assignmentDetail)) {
                                assignmentDetail.openAssignment();
                                return;
                            }
                            return;
                        }
                }
            case 12:
                // Assignment list. pendingResult carries an AssignmentListHolder for this type.
                DayTaskAdapter assignmentTaskAdapter = (DayTaskAdapter) adapter;
                Intrinsics.checkNotNullParameter(assignmentTaskAdapter, "this$0");
                AssignmentListHolder assignmentListHolder = (AssignmentListHolder) assignmentTaskAdapter.pendingResult;
                if (assignmentListHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                AssignmentListFragment assignmentListFragment = assignmentListHolder.fragment;
                ArrayList assignments = assignmentListFragment.assignmentList;
                // With no list loaded yet the tap is ignored.
                if (assignments != null) {
                    AssignmentList selectedAssignment = (AssignmentList) assignments.get(position);
                    // Rows without a subject name, and taps while the fragment is loading, are
                    // ignored.
                    if (selectedAssignment.getSubjectName() == null || assignmentListFragment.loading) {
                        return;
                    }
                    // requesting and selectedPosition are set on the fragment before the detail
                    // screen opens, recording which row was opened.
                    assignmentListFragment.requesting = true;
                    assignmentListFragment.selectedPosition = position;
                    FragmentActivity assignmentActivity = assignmentListFragment.getActivity();
                    Intrinsics.checkNotNull(assignmentActivity);
                    ArrayList namedAssignments = assignmentListFragment.assignmentList;
                    Intrinsics.checkNotNull(namedAssignments);
                    String assignmentSubjectName = ((AssignmentList) namedAssignments.get(position)).getSubjectName();
                    Intrinsics.checkNotNull(assignmentSubjectName);
                    Gson assignmentGson = new Gson();
                    ArrayList jsonAssignments = assignmentListFragment.assignmentList;
                    Intrinsics.checkNotNull(jsonAssignments);
                    String assignmentJson = assignmentGson.toJson(jsonAssignments.get(position));
                    Intrinsics.checkNotNullExpressionValue(assignmentJson, "Gson().toJson(candidateAssignmentList!![position])");
                    // The assignment screen receives the subject name and the whole AssignmentList
                    // row as JSON.
                    NavigationHelper.startAssignmentDetail(assignmentActivity, "", "", assignmentSubjectName, assignmentJson);
                    return;
                }
                return;
            case 13:
                // Feedback list, reached through the two-argument constructor. Here the
                // CourseFeedbackAdapter holds a FeedbackPair, not the MainActivityHolder used by type 1.
                CourseFeedbackAdapter feedbackAdapter = (CourseFeedbackAdapter) adapter;
                Intrinsics.checkNotNullParameter(feedbackAdapter, "this$0");
                // The analytics event is recorded on every tap, including taps dropped below
                // because a refresh is running.
                AnalyticsHolder.getInstance();
                String.valueOf(position);
                FeedbackPair feedbackPair = (FeedbackPair) feedbackAdapter.pendingData;
                if (feedbackPair == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onFeedBackItemClick");
                    throw null;
                }
                FeedbackFragment feedbackFragment = feedbackPair.owner;
                FragmentFeedbackBinding feedbackBinding = feedbackFragment.binding;
                if (feedbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // While the swipe refresh is active the tap is dropped, so no detail screen opens
                // from data that is being reloaded.
                if (feedbackBinding.swipeRefresh.isRefreshing()) {
                    return;
                }
                Activity feedbackActivity = feedbackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(feedbackActivity, "requireActivity()");
                Gson parentGson = new Gson();
                // The FeedbackParent comes from the pair, not the fragment, and is sent whole
                // along with the group at the clicked position.
                FeedbackParent feedbackParent = feedbackPair.feedback;
                String parentJson = parentGson.toJson(feedbackParent);
                Intrinsics.checkNotNullExpressionValue(parentJson, "Gson().toJson(feedbackParent)");
                Gson groupGson = new Gson();
                List<FeedbackGroup> feedbackGroups = feedbackParent.getFeedbackGroups();
                Intrinsics.checkNotNull(feedbackGroups);
                String groupJson = groupGson.toJson(feedbackGroups.get(position));
                Intrinsics.checkNotNullExpressionValue(groupJson, "Gson().toJson(feedbackPa…edbackGroups!![position])");
                // Both extras, feedbackGroups and feedbackParent, are JSON strings. FeedbackDetail
                // is started with plain startActivity.
                Intent feedbackIntent = new Intent(feedbackActivity, (Class<?>) FeedbackDetail.class);
                feedbackIntent.putExtra("feedbackGroups", groupJson);
                feedbackIntent.putExtra("feedbackParent", parentJson);
                feedbackActivity.startActivity(feedbackIntent);
                return;
            case 14:
                // Subject groups inside FeedbackDetail. The tap selects a group and totals the
                // questions held by its nested groups.
                SubjectAdapter subjectAdapter = (SubjectAdapter) adapter;
                Intrinsics.checkNotNullParameter(subjectAdapter, "this$0");
                FeedbackDetailHolder feedbackDetailHolder = subjectAdapter.clickListener;
                if (feedbackDetailHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onFeedbackClick");
                    throw null;
                }
                FeedbackDetail feedbackDetail = feedbackDetailHolder.detail;
                // questionIndex restarts from 0 on every tap, so totals from the previously
                // selected group do not accumulate.
                feedbackDetail.questionIndex = 0;
                ArrayList subjectGroups = feedbackDetail.subjectGroups;
                Intrinsics.checkNotNull(subjectGroups);
                Object selected = subjectGroups.get(position);
                Intrinsics.checkNotNullExpressionValue(selected, "feedbackSubjectGroupList!![position]");
                feedbackDetail.feedbackGroups = (FeedbackGroup) selected;
                List<FeedbackGroup> groups = feedbackDetail.feedbackGroups.getGroups();
                Integer groupCount = groups != null ? Integer.valueOf(groups.size()) : null;
                Intrinsics.checkNotNull(groupCount);
                // For example, nested groups holding 3 and 4 questions leave questionIndex at 7
                // after the loop; a group with no nested groups skips the loop and keeps 0.
                if (groupCount.intValue() > 0) {
                    FeedbackGroup feedbackGroup = feedbackDetail.feedbackGroups;
                    if (feedbackGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackGroups");
                        throw null;
                    }
                    List<FeedbackGroup> nestedGroups = feedbackGroup.getGroups();
                    Integer nestedGroupCount = nestedGroups != null ? Integer.valueOf(nestedGroups.size()) : null;
                    Intrinsics.checkNotNull(nestedGroupCount);
                    int count = nestedGroupCount.intValue();
                    // Sum the question counts of all nested groups
                    while (index < count) {
                        int questionIndex = feedbackDetail.questionIndex;
                        FeedbackGroup currentGroup = feedbackDetail.feedbackGroups;
                        if (currentGroup == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackGroups");
                            throw null;
                        }
                        List<FeedbackGroup> currentGroups = currentGroup.getGroups();
                        Intrinsics.checkNotNull(currentGroups);
                        List<Question> questions = currentGroups.get(index).getQuestions();
                        Integer questionCount = questions != null ? Integer.valueOf(questions.size()) : null;
                        Intrinsics.checkNotNull(questionCount);
                        feedbackDetail.questionIndex = questionCount.intValue() + questionIndex;
                        index++;
                    }
                }
                // showGroup runs only after the total is final, so it sees the summed
                // questionIndex.
                feedbackDetail.showGroup();
                subjectAdapter.selectedPosition = position;
                subjectAdapter.notifyDataSetChanged();
                return;
            case 15:
                // Subscribed live classes. A tap starts joining the class by requesting an SDK
                // signature for it.
                SubscribedClassesAdapter subscribedClassesAdapter = (SubscribedClassesAdapter) adapter;
                Intrinsics.checkNotNullParameter(subscribedClassesAdapter, "this$0");
                SubscribedClassesHolder subscribedClassesHolder = subscribedClassesAdapter.listener2;
                if (subscribedClassesHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                SubscribedClasses subscribedClasses = subscribedClassesHolder.subscribedClasses;
                // The class is marked as last joined, and its meeting id and password are copied
                // into the fragment, before the ids are checked; they stay set even if the error
                // toast below is shown.
                subscribedClasses.setLastClassJoine(position);
                ArrayList classList = subscribedClasses.subscribedClassList;
                Intrinsics.checkNotNull(classList);
                subscribedClasses.meetingId = ((SubscribedClass) classList.get(position)).getMeetingId();
                ArrayList passwordList = subscribedClasses.subscribedClassList;
                Intrinsics.checkNotNull(passwordList);
                subscribedClasses.meetingPassword = ((SubscribedClass) passwordList.get(position)).getMeetingPassword();
                ArrayList participantList = subscribedClasses.subscribedClassList;
                SubscribedClass subscribedClass;
                Integer meetingParticipantId = (participantList == null || (subscribedClass = (SubscribedClass) participantList.get(position)) == null) ? null : subscribedClass.getMeetingParticipantId();
                ArrayList meetingIdList = subscribedClasses.subscribedClassList;
                SubscribedClass meetingClass;
                String meetingId = (meetingIdList == null || (meetingClass = (SubscribedClass) meetingIdList.get(position)) == null) ? null : meetingClass.getMeetingId();
                // If either id is missing, a short toast (duration 0 is Toast.LENGTH_SHORT)
                // reports it and no signature is requested.
                if (meetingParticipantId == null || meetingId == null) {
                    Toast.makeText(subscribedClasses.requireContext(), "Error loading this class", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList signatureList = subscribedClasses.subscribedClassList;
                SubscribedClass participantClass;
                // Both ids become strings here. Nulls are already excluded by the check above, so
                // participant id 17 becomes "17".
                String participantId = String.valueOf((signatureList == null || (participantClass = (SubscribedClass) signatureList.get(position)) == null) ? null : participantClass.getMeetingParticipantId());
                ArrayList signatureMeetingList = subscribedClasses.subscribedClassList;
                SubscribedClass signatureClass;
                subscribedClasses.generateSdkSignature(participantId, String.valueOf((signatureMeetingList == null || (signatureClass = (SubscribedClass) signatureMeetingList.get(position)) == null) ? null : signatureClass.getMeetingId()));
                return;
            case 16:
                // Upcoming classes. MultiTypeContentAdapter's itemClickListener carries an
                // app.topics.FragmentRef for this type.
                MultiTypeContentAdapter upcomingClassesAdapter = (MultiTypeContentAdapter) adapter;
                Intrinsics.checkNotNullParameter(upcomingClassesAdapter, "this$0");
                app.topics.FragmentRef upcomingClassesHolder = (app.topics.FragmentRef) upcomingClassesAdapter.itemClickListener;
                if (upcomingClassesHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
                    throw null;
                }
                UpcomingClassesFragment upcomingClassesFragment = upcomingClassesHolder.fragment;
                Context context = upcomingClassesFragment.getContext();
                Intent scheduleIntent = new Intent(context, (Class<?>) UpcomingClassesScheduleActivity.class);
                Gson upcomingGson = new Gson();
                ArrayList upcomingClasses = upcomingClassesFragment.filteredSubjects;
                Intrinsics.checkNotNull(upcomingClasses);
                // The schedule screen gets the chosen class as JSON plus the fragment's
                // candidateSosId and topicType.
                Intent launchIntent = scheduleIntent.putExtra("upcomingClassData", upcomingGson.toJson(upcomingClasses.get(position))).putExtra("candidateSosId", upcomingClassesFragment.candidateSosId).putExtra("topicType", upcomingClassesFragment.topicType);
                Intrinsics.checkNotNullExpressionValue(launchIntent, "Intent(context, Upcoming…a(\"topicType\", topicType)");
                upcomingClassesFragment.activityResultLauncher.launch(launchIntent);
                // Right after the launch, paging is reset to page 1 with no more pages, the list
                // is emptied and the adapter dropped, so the list is rebuilt from the first page
                // rather than appended to.
                upcomingClassesFragment.hasMorePages = false;
                upcomingClassesFragment.pageNumber = 1;
                ArrayList clearedClasses = upcomingClassesFragment.filteredSubjects;
                Intrinsics.checkNotNull(clearedClasses);
                clearedClasses.clear();
                upcomingClassesFragment.upcomingAdapter = null;
                return;
            case 17:
                // Class subscription prompt. pendingResult carries an ActivityHolder here.
                DayTaskAdapter subscribeAdapter = (DayTaskAdapter) adapter;
                Intrinsics.checkNotNullParameter(subscribeAdapter, "this$0");
                ActivityHolder activityHolder = (ActivityHolder) subscribeAdapter.pendingResult;
                if (activityHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                Context holderContext = activityHolder.activity;
                String subscribeMessage = holderContext.getString(R.string.message_subscribe_class);
                Intrinsics.checkNotNullExpressionValue(subscribeMessage, "getString(R.string.message_subscribe_class)");
                // The dialog is handed a DeferredTask holding this row's position and the context,
                // so the position is still available after the prompt closes.
                MessageDialog messageDialog = new MessageDialog(holderContext, subscribeMessage, 5, new DeferredTask(position, 0, holderContext));
                messageDialog.show();
                return;
            default:
                // Any type outside 0 to 17 lands here: the notification status tabs.
                StatusListAdapter notificationStatusAdapter = (StatusListAdapter) adapter;
                Intrinsics.checkNotNullParameter(notificationStatusAdapter, "this$0");
                NotificationsActivityHolder notificationsActivityHolder = notificationStatusAdapter.selectionListener;
                if (notificationsActivityHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                    throw null;
                }
                NotificationsActivity notificationsActivity = notificationsActivityHolder.activity;
                SwipeRefreshHelper swipeRefreshHelper = notificationsActivity.swipeRefreshHelper;
                Intrinsics.checkNotNull(swipeRefreshHelper);
                // Tab switches are ignored while a refresh is running.
                if (swipeRefreshHelper.swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Highlights the tab in the activity's own status adapter, which is skipped when
                // that adapter is not set yet.
                StatusListAdapter statusAdapter = notificationsActivity.statusAdapter;
                if (statusAdapter != null) {
                    statusAdapter.selectedPosition = position;
                    statusAdapter.notifyDataSetChanged();
                }
                // All notification state is dropped and pageNumber reset to 0 before loading, so
                // the new tab starts from an empty list at page 0.
                notificationsActivity.notificationsResponse = null;
                ArrayList notifications = notificationsActivity.notificationList;
                if (notifications != null) {
                    notifications.clear();
                }
                notificationsActivity.notificationList = null;
                notificationsActivity.isLoadMore = false;
                notificationsActivity.pageNumber = 0;
                // Tabs map to status strings: position 0 to "1", 1 to "2" and 2 to "3". Any other
                // position only clears the list and loads nothing.
                if (position == 0) {
                    notificationsActivity.statusType = "1";
                    // After this load, control continues to the checks below; position 0 fails
                    // both and returns without a second load.
                    notificationsActivity.loadNotifications("1", String.valueOf(0));
                }
                if (position == 1) {
                    notificationsActivity.statusType = "2";
                    // pageNumber is still 0 here from the reset above, so every tab loads its
                    // first page.
                    notificationsActivity.loadNotifications("2", String.valueOf(notificationsActivity.pageNumber));
                    return;
                } else {
                    if (position != 2) {
                        return;
                    }
                    notificationsActivity.statusType = "3";
                    notificationsActivity.loadNotifications("3", String.valueOf(notificationsActivity.pageNumber));
                    return;
                }
        }
    }
}
