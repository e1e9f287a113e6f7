/*
 * The assignments of one course, a page at a time (CandidateApi.getAssignments), narrowed by a
 * subject strip (SubjectSelectListener) and by the submission filter sheet (All, Submitted, Without
 * Submission, Pending, Reviewed; DelayedActionTask), in a DayTaskAdapter (view type 1) that shows
 * locked and expired ones. Tapping one opens AssignmentDetail (PositionClickListener 12). The
 * course comes as JSON in the "course" extra of the host screen (the course home, MainClass).
 */
package app.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.assignment.AssignmentList;
import com.alrevia.kipslms.models.responses.assignment.AssignmentParent;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCall;
import app.bottomsheet.SourceSelectionFragment;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.layout.binding.FragmentBookmarkBinding;
import app.lms.adapters.DayTaskAdapter;
import app.lms.adapters.SubjectListAdapter;
import app.network.RequestExecutor;
import app.ui.course.CallbackDispatcher;
import app.ui.course.SubjectSelectListener;
import holders.DialogHolder;
import kotlin.jvm.internal.Intrinsics;
import refresh.SwipeRefreshHelper;

public final class AssignmentListFragment extends Fragment implements View.OnClickListener {
    public ArrayList<AssignmentList> assignmentList;
    public AssignmentParent responseData;
    public ArrayList<Subjects> subjectList;
    /**
     * The subject picked in the strip, as sent to the server.
     */
    public String subjectId;
    public int selectedPosition;
    /**
     * The option picked in the filter sheet.
     */
    public String filterLabel = "All";
    /**
     * The server's code of filterLabel, worked out by loadData ("0" all, "1" without submission,
     * "2" submitted, "3" pending review, "4" reviewed); the filter sheet gets it to check the
     * current option.
     */
    public String filterCode = "0";
    public int page = 1;
    /**
     * Set while a further page is asked for; taps on the list are ignored meanwhile.
     */
    public boolean loading;
    /**
     * Set before a reload from page 1, so that the reply replaces the list.
     */
    public boolean reload;
    /**
     * Set when an assignment is opened, so that the list is refreshed on return.
     */
    public boolean requesting;
    public SwipeRefreshHelper refreshHelper;
    /**
     * Variant 2 of the list-screen binding (fragment_assignments).
     */
    public FragmentBookmarkBinding binding;
    public CoursesData courseData;
    public String candidateSosId;
    /**
     * Built by the first page of each load cycle over assignmentList; later pages are added to it.
     */
    public DayTaskAdapter adapter;

    /**
     * Asks for one page of the assignments of a subject with the current filter. May be called
     * from a timer thread (the filter sheet's DelayedActionTask), so the view work is posted to
     * the UI thread; the reply comes on the UI thread.
     */
    public final void loadData(int page, String subjectId) {
        filterCode = Intrinsics.areEqual(filterLabel, "Without Submission") ? "1"
                : Intrinsics.areEqual(filterLabel, "Submitted") ? "2"
                : Intrinsics.areEqual(filterLabel, "Pending") ? "3"
                : Intrinsics.areEqual(filterLabel, "Reviewed") ? "4" : "0";
        requireActivity().runOnUiThread(() -> refreshHelper.setRefreshing(true));
        // Page 1 always starts a new list, even when an earlier page-1 reply is still on its way.
        final boolean firstPage = page == 1;
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                responseData = (AssignmentParent) object;
                List<AssignmentList> rows = responseData.getCandidateAssignmentList();
                refreshHelper.setRefreshing(false);
                loading = false;
                // A first page or a reset (reload set, or the list dropped by a subject or filter
                // change) starts a new list and adapter; otherwise the page is added to the list
                // shown.
                if (firstPage || reload || assignmentList == null || adapter == null) {
                    reload = false;
                    assignmentList = rows != null ? new ArrayList<>(rows) : new ArrayList<>();
                    AssignmentListHolder holder = new AssignmentListHolder(AssignmentListFragment.this);
                    adapter = new DayTaskAdapter(requireContext(), assignmentList, refreshHelper.recyclerView,
                            refreshHelper.swipeRefreshLayout, holder, 1);
                    adapter.pendingResult = holder;
                    refreshHelper.recyclerView.setAdapter(adapter);
                } else {
                    if (rows != null) {
                        assignmentList.addAll(rows);
                    }
                    adapter.notifyDataSetChanged();
                }
                adapter.loading = false;
                // The footer, and with it the next page, stays while the server has more rows.
                Integer totalRecords = responseData.getTotalRecords();
                adapter.setLoading(totalRecords != null && assignmentList.size() < totalRecords);
                refreshHelper.update();
            }

            @Override
            public void onFailure(String message) {
                refreshHelper.setRefreshing(false);
                loading = false;
                refreshHelper.update();
                new MessageDialog(requireContext(), message, 2, null).show();
            }
        });
        RequestExecutor.enqueue(apiCall, apiCall.api.getAssignments(candidateSosId, String.valueOf(page), "12", subjectId, filterCode));
    }

    /**
     * Opens the filter sheet on the assignment statuses, with the current one checked.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.tv_assignments_menu) {
            return;
        }
        SourceSelectionFragment filterSheet = new SourceSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AssignmentStatus", filterCode);
        filterSheet.setArguments(bundle);
        filterSheet.show(requireActivity().getSupportFragmentManager(), "MenuSheet");
        // DelayedActionTask reads tag 1 as this screen: it stores the picked label and reloads.
        filterSheet.filterListener = new CallbackDispatcher(this, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_assignments, null, false);
        int missingId = R.id.ll_empty_assignments;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.rv_assignments_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (itemList != null) {
                missingId = R.id.rv_assignments_subjects;
                RecyclerView subjectStrip = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (subjectStrip != null) {
                    missingId = R.id.swipe_refresh;
                    MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
                    if (swipeRefresh != null) {
                        missingId = R.id.tv_assignments_heading;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) != null) {
                            missingId = R.id.tv_assignments_menu;
                            AppCompatTextView menuButton = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                            if (menuButton != null) {
                                missingId = R.id.viewAnimator;
                                if ((ViewAnimator) ViewBindings.findChildViewById(view, missingId) != null) {
                                    binding = new FragmentBookmarkBinding((ConstraintLayout) view, itemList, subjectStrip, swipeRefresh, menuButton, 2);
                                    refreshHelper = new SwipeRefreshHelper(swipeRefresh);
                                    ViewCompat.setNestedScrollingEnabled(refreshHelper.recyclerView, false);
                                    binding.menuButton.setOnClickListener(this);
                                    // A pull reloads page 1 of the same subject and filter.
                                    swipeRefresh.setOnRefreshListener(() -> {
                                        reload = true;
                                        loading = false;
                                        page = 1;
                                        responseData = null;
                                        loadData(1, subjectId);
                                    });
                                    Activity activity = getActivity();
                                    Intent intent = activity != null ? activity.getIntent() : null;
                                    String courseJson = intent != null ? intent.getStringExtra("course") : null;
                                    courseData = new Gson().fromJson(courseJson, new CourseDataTypeToken().getType());
                                    Intrinsics.checkNotNullExpressionValue(courseData, "Gson().fromJson(courseAsString, courseType)");
                                    subjectList = courseData.getSubjectList();
                                    candidateSosId = String.valueOf(courseData.getCandidateSOSId());
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the subject strip and loads page 1. Coming back from an assignment (requesting) keeps
     * the subject and filter, so the opened one shows its new state; otherwise they go back to the
     * first subject and All. The strip marks the subject by its id (selectedPosition is written
     * both by the strip and by a row tap, so it does not say which subject is shown).
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!requesting || subjectId == null) {
            filterLabel = "All";
            subjectId = String.valueOf(subjectList.get(0).getSubjectId());
        }
        requesting = false;
        int subjectPosition = 0;
        for (int i = 0; i < subjectList.size(); i++) {
            if (Intrinsics.areEqual(String.valueOf(subjectList.get(i).getSubjectId()), subjectId)) {
                subjectPosition = i;
            }
        }

        SubjectListAdapter subjectAdapter = new SubjectListAdapter(subjectList);
        subjectAdapter.selectedPosition = subjectPosition;
        DialogHolder adapterHolder = new DialogHolder();
        adapterHolder.value = subjectAdapter;
        subjectAdapter.listener = new SubjectSelectListener(this, adapterHolder, 2);
        binding.subjectList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.subjectList.setAdapter(subjectAdapter);
        binding.subjectList.scrollToPosition(subjectPosition);

        assignmentList = null;
        responseData = null;
        adapter = null;
        loading = false;
        reload = true;
        page = 1;
        loadData(page, subjectId);
    }
}
