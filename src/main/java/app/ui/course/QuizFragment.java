/*
 * Shows a course's quizzes one subject at a time, with a horizontal subject strip, a swipe-refresh
 * indicator and a status filter sheet. onCreateView binds the views and parses the course JSON
 * from the arguments, and onStart builds the subject strip and requests page 1 for the selected
 * subject. A subject tap or a filter choice resets the paging fields and the quiz list, then calls
 * loadQuizzes again. The loadQuizzes callback runs on the UI thread, appends the returned quizzes
 * and creates the quiz adapter on first use. keepState, set by a successful load, decides whether
 * the next onStart keeps the chosen filter and subject.
 */
package app.ui.course;

import app.bottomsheet.SourceSelectionFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.quiz.TestParent;

import app.network.RequestExecutor;
import refresh.SwipeRefreshHelper;
import app.layout.binding.FragmentBookmarkBinding;
import app.lms.adapters.DayTaskAdapter;
import app.lms.adapters.SubjectListAdapter;
import app.api.ApiCall;
import app.callbacks.ApiCallback;
import app.network.CandidateApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class QuizFragment extends Fragment implements View.OnClickListener {

    /**
     * Status code that goes into each request. loadQuizzes always recomputes it from statusLabel
     * ("All" gives 0, "Attempted" gives 1, anything else gives 2), and onClick hands it to the
     * filter sheet as the current selection.
     */
    public String statusCode = "0";

    /**
     * Set in onCreateView; the root view, both recycler views, the swipe layout and the menu view
     * are all reached through it.
     */
    public FragmentBookmarkBinding binding;


    /**
     * Wraps the swipe layout; loadQuizzes starts its indicator before the request, and the
     * callback stops it first on success and on error alike.
     */
    public SwipeRefreshHelper swipeRefreshHelper;


    public boolean isLoaded;

    /**
     * Cleared when a response arrives, then set true once pageNumber has reached the lastPage
     * reported in the response.
     */
    public boolean isLoading;
    /**
     * Null until the first successful response of a load cycle; onStart nulls it so that response
     * builds a new adapter over quizzes and attaches it to the quiz list.
     */
    public DayTaskAdapter quizAdapter;
    /**
     * Subjects of the parsed course, taken in onCreateView; onStart indexes into it with
     * selectedIndex, so it must not be empty.
     */
    public ArrayList subjects;
    /**
     * Subject currently shown; its string form is what loadQuizzes receives as chapterId.
     */
    public Integer subjectId;

    /**
     * Quizzes gathered across pages; it is set to null before every fresh load so the callback
     * starts a new list instead of appending to the previous subject or filter.
     */
    public ArrayList quizzes;

    /**
     * Last successful response, kept even when it carries no quizzes.
     */
    public TestParent quizResponse;


    /**
     * Page sent with the request; reset to 1 on every start, subject change and filter change.
     */
    public int pageNumber = 1;
    /**
     * Label chosen in the filter sheet; this, not statusCode, decides the status that is sent.
     */
    public String statusLabel = "All";


    /**
     * Copy of statusCode taken when a request is built; getTests receives this value.
     */
    public String currentStatus;
    public String courseJson;
    public CoursesData courseData;


    public static QuizFragment instance;

    /**
     * Set true by a successful load and false at the end of onStart. The response arrives after
     * onStart returns, so after a successful load the next start keeps the filter and
     * selectedIndex. If the load failed, the next start resets to All and the first subject.
     */
    public boolean keepState;


    /**
     * Requests one page of quizzes for the given subject id and the current filter. Example: with
     * statusLabel "Attempted", statusCode and currentStatus become "1". Page 1 then sends the
     * course's candidate SOS id, "1", "1", "12", the subject id and an empty string.
     */
    public final void loadQuizzes(int page, String chapterId) {

        // Map the filter label to its status code
        if (Intrinsics.areEqual(statusLabel, "All")) {
            statusCode = "0";
        } else if (Intrinsics.areEqual(statusLabel, "Attempted")){
            statusCode = "1";
        } else {
            statusCode = "2";
        }
        currentStatus = statusCode;
        final String requestLabel = statusLabel;

        // Show the refresh indicator
        requireActivity().runOnUiThread(() -> swipeRefreshHelper.setRefreshing(true));

        // The result may arrive off the main thread, so all view and toast work is posted with
        // runOnUiThread; requireActivity throws if the fragment is detached by then.
        var apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                requireActivity().runOnUiThread(() -> {
                    try {
                        if (!chapterId.equals(String.valueOf(subjectId)) || !Intrinsics.areEqual(requestLabel, statusLabel)) {
                            return;
                        }
                        // Stopping the indicator and clearing isLoading come before the branches,
                        // so both happen for success, error and empty results. Clearing isLoaded
                        // lets a row tap open its quiz.
                        swipeRefreshHelper.setRefreshing(false);
                        isLoading = false;
                        isLoaded = false;

                            var apiResponse = result;
                            var response = (TestParent) apiResponse;
                            quizResponse = response;

                            // A missing or empty quiz list ends the handling here with a toast;
                            // quizzes and lastPage keep their previous values.
                            if (response == null || response.getTestList() == null || response.getTestList().isEmpty()) {
                                if (quizzes == null || quizzes.isEmpty()) {
                                    quizAdapter = new DayTaskAdapter(requireContext(), new ArrayList(), binding.itemList, binding.swipeRefresh,
                                            () -> loadQuizzes(++pageNumber, String.valueOf(subjectId)), 0);
                                    binding.itemList.setAdapter(quizAdapter);
                                }
                                Toast.makeText(requireContext(), "No quizzes found.", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The request asks for 12 quizzes a page, so 25 records make 3 pages.
                            lastPage = (response.getTotalRecords() + 11) / 12;
                            // Example: with lastPage 3 and pageNumber 1 this is false; once
                            // pageNumber is 3 it becomes true.
                            isLoading = pageNumber >= lastPage;

                            // Null after any reset, so the first page of a new subject or filter
                            // starts a fresh list.
                            if (quizzes == null) {
                                quizzes = new ArrayList();
                            }
                            quizzes.addAll(response.getTestList());

                            // On the first page after onStart, the adapter is built over the same
                            // list object that later pages are added to.
                            if (quizAdapter == null) {
                                // Scrolling near the end while the footer shows asks for the
                                // next page.
                                quizAdapter = new DayTaskAdapter(requireContext(), quizzes, binding.itemList, binding.swipeRefresh,
                                        () -> loadQuizzes(++pageNumber, String.valueOf(subjectId)), 0);
                                quizAdapter.pendingResult = new FragmentHolder(QuizFragment.this);
                                binding.itemList.setAdapter(quizAdapter);
                            } else {
                                quizAdapter.loading = false;
                                // Only the appended positions are notified. With 12 quizzes
                                // already held and 12 added, the range starts at 24 - 12 = 12 and
                                // covers 12 items.
                                quizAdapter.notifyItemRangeInserted(quizzes.size() - response.getTestList().size(), response.getTestList().size());
                            }
                            // The footer, and with it the next page on scrolling, stays until the
                            // last page has arrived.
                            quizAdapter.setLoading(!isLoading);

                            keepState = true;

                    } catch (Exception e) {
                        // Any exception during handling, such as the data failing to cast to
                        // TestParent, is shown as a toast instead of propagating.
                        Toast.makeText(requireContext(), "Unexpected error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                requireActivity().runOnUiThread(() -> {
                    swipeRefreshHelper.setRefreshing(false);
                    isLoading = false;
                    isLoaded = false;
                    // Error results show the handler's message, and the list is left as it was.
                    Toast.makeText(requireContext(), "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                });
            }
        });


        // courseData is set in onCreateView, so a load is only valid once the view has been
        // created.
        String candidateSosId = String.valueOf(courseData.getCandidateSOSId());
        RequestExecutor.enqueue(apiCall, apiCall.api.getTests(
                candidateSosId,
                currentStatus,
                String.valueOf(page),
                "12",
                chapterId,
                ""));
    }


    /**
     * Each required view is looked up in turn, and i always holds the id last tried, so a null
     * lookup produces an exception naming that view. For example, a missing rv_quiz_subjects gives
     * the message plus that id's resource name. The "course" argument must hold CoursesData JSON:
     * without it the JSON is null, Gson yields null and reading the subject list throws.
     */
    @Override
    // =============================================================================================
    // onCreateView(): Setting up UI components when the Fragment view is created
    // =============================================================================================
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_quiz,null,false);
        int i = R.id.iv_empty_subscribed_classes;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,i);
        if (imageView != null) {
            i = R.id.ll_empty_quizes;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view,i);
            if (linearLayoutCompat != null) {
                i = R.id.rv_quiz_subjects;
                RecyclerView subjectList = (RecyclerView) ViewBindings.findChildViewById(view,i);
                if (subjectList != null) {
                    i = R.id.rv_quizes_list;
                    RecyclerView quizList = (RecyclerView) ViewBindings.findChildViewById(view,i);
                    if (quizList != null) {
                        i = R.id.swipe_refresh;
                        MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view,i);
                        if (swipeRefresh != null) {
                            i = R.id.tv_quiz_heading;
                            AppCompatTextView quizHeading = (AppCompatTextView) ViewBindings.findChildViewById(view,i);
                            if (quizHeading != null) {
                                i = R.id.tv_quiz_menu;
                                AppCompatTextView quizMenu = (AppCompatTextView) ViewBindings.findChildViewById(view,i);
                                if (quizMenu != null) {
                                    i = R.id.viewAnimator;
                                    ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view,i);
                                    if (viewAnimator != null) {
                                        ConstraintLayout parent = (ConstraintLayout) view;
                                        FragmentBookmarkBinding binding = new FragmentBookmarkBinding(parent, quizList, subjectList, swipeRefresh,quizMenu,3);
                                        this.binding = binding;
                                        this.swipeRefreshHelper = new SwipeRefreshHelper(swipeRefresh);
                                        swipeRefresh.setOnRefreshListener(new com.google.android.exoplayer2.source.k_2(this, 16));
                                        View fRefresh = this.swipeRefreshHelper.recyclerView;
                                        ViewCompat.setNestedScrollingEnabled(fRefresh, false);
                                        FragmentBookmarkBinding mBinding = this.binding;
                                        if (mBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentQuizBinding");
                                            throw null;
                                        }
                                        // Taps on the menu view reach onClick, which opens the
                                        // status filter sheet.
                                        mBinding.menuButton
                                                .setOnClickListener(this);
                                        Context context = this.getActivity();
                                        // creating recyclerview layout manager
                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                                        Bundle bundle = this.getArguments();
                                        this.courseJson = bundle == null ? null : bundle.getString("course");
                                        Type courseType = new CourseDataTypeToken().getType();
                                        Intrinsics.checkNotNullExpressionValue(courseType, "object : TypeToken<CoursesData>() {}.type");
                                        this.courseData = (CoursesData) new Gson().fromJson(this.courseJson, courseType);
                                        this.subjects =
                                                this.courseData.getSubjectList();


                                        FragmentBookmarkBinding mBinding1 = this.binding;
                                        if (mBinding1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("fragmentQuizBinding");
                                            throw null;
                                        }
                                        return mBinding1.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs on every start, not only the first, so it rebuilds the subject strip and reloads page 1
     * each time. When keepState is set, statusLabel and selectedIndex are kept but the old quizzes
     * are dropped. Otherwise the filter goes back to All and the first subject.
     */
    @Override
    // =============================================================================================
    // onStart(): Setting up the subject list and loading quizzes when the Fragment is started
    // =============================================================================================
    public final void onStart() {
        super.onStart();

        if (!this.keepState) {
            this.statusLabel = "All";
            this.selectedIndex = 0;
        } else {
            // Cleared so that reloading page 1 does not append on top of the quizzes already held.
            this.quizzes = null;
        }

        this.isLoaded = true;

        this.pageNumber = 1;
        // Dropping the adapter makes the next successful response create and attach a new one.
        quizAdapter = null;
        // Throws if subjects is empty or selectedIndex lies past its end.
        this.subjectId = ((List<Subjects>) subjects)
                .get(this.selectedIndex).getSubjectId();

        // Create Subject Adapter
        var subjectAdapter = new SubjectListAdapter(this.subjects);
        Context context = this.getActivity();
        // Orientation 0 is horizontal, so subjects scroll sideways; the strip scrolls to
        // selectedIndex and highlights it.
        var layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        (this.binding.subjectList).scrollToPosition(selectedIndex);
        subjectAdapter.selectedPosition = selectedIndex;
        (this.binding.subjectList).setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        (this.binding.subjectList).setAdapter((RecyclerView.Adapter) subjectAdapter);

        // Create Item Click Listener
        subjectAdapter.listener = pos -> {
            // A tap clears the list and paging for the tapped subject; lastPage stays 10 until a
            // response replaces it.
            quizzes = null;
            quizAdapter = null;
            pageNumber = 1;
            lastPage = 10;
            subjectId = ((Subjects) subjects.get(pos)).getSubjectId();
            subjectAdapter.selectedPosition = pos;
            selectedIndex = pos;
            loadQuizzes(pageNumber, String.valueOf(subjectId));
        };

        // Load the first page of quizzes for the selected subject
        loadQuizzes(this.pageNumber, String.valueOf(this.subjectId));
        this.keepState = false;
    }

    /**
     * Last page number from the most recent response, or 10 after a subject tap until a response
     * arrives.
     */
    public int lastPage;
    /**
     * Subject strip position used by onStart; it is reset to 0 on start unless keepState is set.
     */
    public int selectedIndex;

    /**
     * Only the tv_quiz_menu view is handled; a null view or any other id does nothing. The sheet
     * receives the current statusCode, and its listener, set after show, runs once the user picks
     * a status.
     */
    @Override
    // =============================================================================================
    // onClick(): Opens the status filter sheet when the quiz menu is clicked
    // =============================================================================================
    public final void onClick(View view) {
        Integer viewId = view == null ? null : view.getId();

        if (viewId != null && viewId == R.id.tv_quiz_menu) {
            SourceSelectionFragment bottomSheetFragment = new SourceSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", statusCode);
            bottomSheetFragment.setArguments(bundle);
            FragmentActivity activity = this.getActivity();
            // Throws if the fragment is not attached to an activity.
            bottomSheetFragment.show(Objects.requireNonNull(activity).getSupportFragmentManager(), "MenuSheet");

            // Set filter listener: DelayedActionTask (tag 0) stores the chosen label, which is
            // what counts, since loadQuizzes maps it back to a code and overwrites statusCode. The
            // list and page are reset so the new filter starts at page 1 for the same subject.
            bottomSheetFragment.filterListener = new CallbackDispatcher(this, 0);
        }
    }


    /**
     * Cleanup runs only when an adapter exists. It drops the adapter, resets paging and empties
     * quizzes in place.
     */
    @Override
    // =============================================================================================
    // onDestroy(): Resetting the quiz list state when the Fragment is destroyed
    // =============================================================================================
    public final void onDestroy() {
        super.onDestroy();
        DayTaskAdapter quizAdapter = this.quizAdapter;

        if (quizAdapter != null) {
            this.quizAdapter = null;
            isLoading = false;
            pageNumber = 1;
            ArrayList quizList = this.quizzes;
            if (quizList != null) {
                quizList.clear();
            }
        }
    }
}
