/*
 * Shows a paged list of bookmarks for one course, narrowed by subject and by a reading-state
 * filter. The course arrives as JSON in the host activity's intent. onCreateView builds the
 * binding from it and keeps the subject list and candidate id. onStart builds the horizontal
 * subject strip and starts the first request. Subject clicks and choices in the filter sheet reset
 * the shared paging fields (page, adapter, bookmarks, subjectIndex) and call loadBookmarks again.
 * onCreateView must run before onStart, because onStart reads subjects and binding.
 */
package app.course.ui;

import app.bottomsheet.SourceSelectionFragment;
import app.api.ApiCall;
import app.network.RequestExecutor;
import app.layout.binding.FragmentBookmarkBinding;
import app.lms.adapters.MultiTypeContentAdapter;
import app.lms.adapters.SubjectListAdapter;
import app.logging.Logger;
import app.network.CandidateApi;
import refresh.SwipeRefreshHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.bookmark.BookmarkResponseParent;
import app.ui.callbacks.UiThreadTask;
import app.ui.course.CallbackDispatcher;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class BookmarkFragment extends Fragment implements View.OnClickListener {
    public MultiTypeContentAdapter adapter;
    public FragmentBookmarkBinding binding;
    /**
     * Set to null together with adapter every time the listing restarts at page 1, whether from a
     * filter change, a subject click or onStart.
     */
    public ArrayList bookmarks;
    public CoursesData courseData;
    public String courseJson;
    public String filterValue;
    public boolean hasNextPage;
    public boolean isLoadingPage;
    public ArrayList subjects;
    /**
     * Label picked in the filter sheet; loadBookmarks turns it into the numeric filter code, so it
     * has to be set before each load.
     */
    public String filterLabel = "All";
    /**
     * page is 1-based and is sent to the API as a string; every filter, subject or start reset
     * puts it back to 1.
     */
    public int page = 1, scrollPosition;
    /**
     * filterOption starts at "-1", the code that the "All" label produces, and is handed to the
     * filter sheet under the "options" key so the sheet gets the current choice.
     */
    public String filterOption = "-1", candidateId;
    /**
     * Sent with every bookmark request and set back to 0 whenever the listing restarts.
     */
    public int subjectIndex;
    public Integer subjectId, subjectPosition;
    public boolean resetPending;
    public static BookmarkFragment instance;
    public BookmarkResponseParent bookmarkResponse;
    public SwipeRefreshHelper refreshHelper;


    /** Loads bookmarks for the current filter and page. */
    public void loadBookmarks(String pages) {
        // The label is tested against "All" and then "Reading" to pick filter code "-1", "2" or
        // otherwise "1". For example, "Reading" gives "2", which is also stored in filterOption
        // and sent as the integer 2.
        filterValue = Intrinsics.areEqual(filterLabel, "All") ? "-1" : Intrinsics.areEqual(filterLabel, "Reading") ? "2" : "1";
        filterOption = filterValue;
        requireActivity().runOnUiThread(new UiThreadTask(this, 9));
        ApiCall apiCall = new ApiCall(new c1(this, 9));
        // The request carries the parsed candidate id, the page string, a page size of "12", the
        // current subjectId and subjectIndex, and the filter code as an int; the result goes to
        // the ApiCall built just above.
        RequestExecutor.execute(apiCall, apiCall.api.getBookMarks(Integer.parseInt(candidateId), pages, "12", subjectId, subjectIndex, Integer.parseInt(filterValue), ""));
    }

    /** Opens the filter menu sheet. */
    @Override
    public void onClick(View v) {
        // A null view yields a null id, so nothing happens.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_bookmark_fragment_menu) {
            SourceSelectionFragment filterMenu = new SourceSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("options", filterOption);
            filterMenu.setArguments(bundle);
            FragmentManager fm = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                fm = activity.getSupportFragmentManager();
            }
            // Throws if the fragment has no activity, before the sheet is ever shown.
            Objects.requireNonNull(fm);
            filterMenu.show(fm, "MenuSheet");
            // On a pick DelayedActionTask (tag 2) restarts at page 1 and drops the adapter and
            // list. It stores the label before loading, because loadBookmarks reads filterLabel to
            // build the request.
            filterMenu.filterListener = new CallbackDispatcher(this, 2);
        }
    }

    /** Inflates layout and sets up fragment. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root returned below is what the fragment framework
        // attaches.
        View view = inflater.inflate(R.layout.fragment_bookmark, null, false);
        // missingId is moved on before each lookup, so when a result is null the exception at the
        // end names the first absent view.
        int missingId = R.id.iv_empty_subscribed_classes;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_subscribed_classes) != null) {
            missingId = R.id.ll_empty_bookmarks;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_empty_bookmarks) != null) {
                missingId = R.id.rv_bookmark_fragment_list;
                RecyclerView bookmarkList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_bookmark_fragment_list);
                if (bookmarkList != null) {
                    missingId = R.id.rv_bookmark_fragment_subjects;
                    RecyclerView subjectList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_bookmark_fragment_subjects);
                    if (subjectList != null) {
                        missingId = R.id.swipe_refresh;
                        MySwipeRefreshLayout swipeRefresh = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            missingId = R.id.tv_bookmark_fragment_heading;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_bookmark_fragment_heading) != null) {
                                missingId = R.id.tv_bookmark_fragment_menu;
                                AppCompatTextView menuButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_bookmark_fragment_menu);
                                if (menuButton != null) {
                                    missingId = R.id.viewAnimator;
                                    if ((ViewAnimator) ViewBindings.findChildViewById(view, R.id.viewAnimator) != null) {
                                        // Only the two lists, the swipe layout and the menu button
                                        // go into the binding; the other lookups only check that
                                        // those views are present.
                                        binding = new FragmentBookmarkBinding((ConstraintLayout) view, bookmarkList, subjectList, swipeRefresh, menuButton, 1);
                                        refreshHelper = new SwipeRefreshHelper(swipeRefresh);
                                        ViewCompat.setNestedScrollingEnabled(refreshHelper.recyclerView, false);
                                        // Pull-to-refresh reloads page 1 (k_2 kind 18).
                                        swipeRefresh.setOnRefreshListener(new com.google.android.exoplayer2.source.k_2(this, 18));
                                        binding.menuButton.setOnClickListener(this);
                                        Activity activity = getActivity();
                                        Intent intent;
                                        // The course comes as JSON under the "course" extra of the
                                        // host activity's intent; with no activity or intent,
                                        // courseJson is null.
                                        if (activity != null && (intent = activity.getIntent()) != null) {
                                            courseJson = intent.getStringExtra("course");
                                        } else {
                                            courseJson = null;
                                        }
                                        Type courseType = new CourseDataTypeToken().getType();
                                        CoursesData courseData = new Gson().fromJson(courseJson, courseType);
                                        Intrinsics.checkNotNullExpressionValue(courseData, "Gson().fromJson(courseAsString, courseType)");
                                        this.courseData = courseData;
                                        // onStart needs subjects and loadBookmarks needs
                                        // candidateId, so this view has to be created before
                                        // onStart runs.
                                        subjects = this.courseData.getSubjectList();
                                        candidateId = String.valueOf(this.courseData.getCandidateSOSId());
                                        Logger.instance.log(String.valueOf(subjects));
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets only if an adapter was created; page, hasNextPage and subjectIndex then go back
        // to their starting values.
        if (adapter != null) {

            adapter = null;

            bookmarks = null;

            page = 1;
            hasNextPage = false;
            subjectIndex = 0;
        }
    }

    /** Reloads subjects and bookmarks when the fragment starts. */
    @Override
    public void onStart() {
        super.onStart();
        // With resetPending false, page, filter label and subject position go back to their
        // defaults; with it true they carry over into this load.
        if (!resetPending) {
            page = 1;
            adapter = null;
            bookmarks = null;
            hasNextPage = false;
            filterLabel = "All";
            subjectPosition = 0;
        }
        // Page 1 always begins an empty listing, even when the earlier state was kept.
        if (page == 1) {
            adapter = null;
            bookmarks = null;
            subjectIndex = 0;
        }
        // For the first load, subjectId is read at subjectPosition from the subjects shown in the
        // strip, or from the unfiltered subjects list when the strip is empty.
        subjectId = ((Subjects) subjects.get(subjectPosition)).getSubjectId();
        ArrayList<Subjects> reducedSubjectList = new ArrayList<>();
        // Subjects that match "FLP" in this test are left out of the strip; for example, Math,
        // FLP, Physics becomes Math, Physics.
        for (int i = 0; i < (subjects != null ? subjects.size() :null); i++) {
            if (!Intrinsics.areEqual(((Subjects) subjects.get(i)).getSubjectName(), "FLP")) {
                reducedSubjectList.add((Subjects) subjects.get(i));
            }
        }
        if (!reducedSubjectList.isEmpty()) {
            subjectId = reducedSubjectList.get(subjectPosition).getSubjectId();
        }
        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(reducedSubjectList);
        LinearLayoutManager subjectLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        subjectListAdapter.selectedPosition  = subjectPosition;
        binding.subjectList.setLayoutManager(subjectLayoutManager);
        binding.subjectList.setAdapter(subjectListAdapter);
        // A click indexes reducedSubjectList, so in that example position 1 gives Physics's id. It
        // then resets paging and subjectIndex, moves the highlight and loads page 1.
        subjectListAdapter.listener = subjectPosition1 -> {
            subjectPosition = subjectPosition1;
            page = 1;
            bookmarks = null;
            adapter = null;
            subjectIndex = 0;
            subjectId = reducedSubjectList.get(subjectPosition).getSubjectId();
            subjectListAdapter.selectedPosition = subjectPosition1;
            subjectListAdapter.notifyDataSetChanged();
            loadBookmarks(String.valueOf(page));
        };

        loadBookmarks(String.valueOf(page));
        // Cleared after the load starts, so the next onStart resets state again unless
        // resetPending is set first.
        resetPending = false;

    }
}
