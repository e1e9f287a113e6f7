/*
 * Lists upcoming doubt or lecture classes for one subject of a course, with a horizontal subject
 * strip on top. onCreateView builds the binding and reads topicType from the arguments and the
 * course JSON from the host activity's intent. It keeps the course's candidate SOS id and first
 * subject id, and fills the subject strip with every subject not named FLP. onResume then calls
 * loadUpcomingClasses, which starts the refresh spinner and sends a paged request whose endpoint
 * depends on topicType; the response goes to the callback given to ApiCall.
 */
package app.topics;

import android.app.Activity;
import android.os.Bundle;
import app.layout.binding.FragmentUpcomingClassesBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassParentModel;

import app.network.CandidateApi;
import app.course.ui.ClassClickListener;
import app.lms.adapters.MultiTypeContentAdapter;
import app.lms.adapters.SubjectListAdapter;
import lifecycle.NavigationHelper;
import app.api.ApiCall;
import app.stats.StatsUtils;
import refresh.SwipeRefreshHelper;
import holders.DialogHolder;
import app.network.RequestExecutor;
import app.ui.callbacks.FragmentResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public final class UpcomingClassesFragment extends Fragment {

    public FragmentUpcomingClassesBinding binding;
    public SwipeRefreshHelper swipeRefreshController;
    public String candidateSosId;
    public String topicType;
    public ArrayList<Subjects> subjectList;
    public ArrayList filteredSubjects;
    public CoursesData courseData;
    public UpcomingClassParentModel upcomingClassData;
    /**
     * Page sent on each resume; starts at 1.
     */
    public int pageNumber = 1;
    public boolean hasMorePages;
    public MultiTypeContentAdapter upcomingAdapter;
    /**
     * Subject whose classes are loaded on resume; initially the first subject shown in the strip,
     * or the first of the course list when the strip is empty.
     */
    public Integer selectedSubjectId;
    public boolean loading;

    public UpcomingClassesFragment() {
        // Registered in the constructor, before the fragment is created, as AndroidX requires for
        // registerForActivityResult; the launcher is kept in the final field declared below.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new FragmentResultCallback(4));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_classes, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_empty_notes;
        ImageView emptyNotesImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_notes);
        if (emptyNotesImage != null) {
            id = R.id.ll_empty_notes;
            LinearLayoutCompat emptyNotesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_empty_notes);
            if (emptyNotesLayout != null) {
                id = R.id.rv_subjects;
                RecyclerView subjectsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_subjects);
                if (subjectsList != null) {
                    id = R.id.rv_upcoming_classes;
                    RecyclerView upcomingClassesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_upcoming_classes);
                    if (upcomingClassesList != null) {
                        id = R.id.swipe;
                        MySwipeRefreshLayout swipe = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe);
                        if (swipe != null) {
                            id = R.id.tv_topic_type;
                            AppCompatTextView topicTypeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_topic_type);
                            if (topicTypeText != null) {
                                id = R.id.viewAnimator;
                                ViewAnimator viewAnimator = (ViewAnimator) ViewBindings.findChildViewById(view, R.id.viewAnimator);
                                if (viewAnimator != null) {
                                    binding = new FragmentUpcomingClassesBinding((ConstraintLayout) view, emptyNotesImage, emptyNotesLayout,
                                            subjectsList, upcomingClassesList, swipe, topicTypeText, viewAnimator, 3);
                                    // The helper wraps the swipe layout and is later used by
                                    // loadUpcomingClasses to show the refresh spinner.
                                    swipeRefreshController = new SwipeRefreshHelper(binding.swipe);
                                    binding.swipe.setOnRefreshListener(new com.google.android.exoplayer2.source.k_2(this, 21));
                                    swipeRefreshController.recyclerView.setNestedScrollingEnabled(false);

                                    // Without arguments topicType stays null, which makes
                                    // loadUpcomingClasses fail its non-null check.
                                    topicType = getArguments() != null ? getArguments().getString("topicType") : null;

                                    binding.topicTypeText.setText(topicType);

                                    Gson gson = new Gson();

                                    Activity activity = getActivity();

                                    String json = activity != null && activity.getIntent() != null ? activity.getIntent().getStringExtra("course") : null;

                                    // The host activity's intent must carry the course JSON under
                                    // "course"; Gson returns null for null input, so a missing
                                    // extra makes the next line throw.
                                    courseData = gson.fromJson(json, CoursesData.class);

                                    candidateSosId = String.valueOf(courseData.getCandidateSOSId());

                                    subjectList = courseData.getSubjectList();

                                    assert subjectList != null;

                                    // Requires at least one subject, since index 0 is read; the id
                                    // is replaced below by the first non-FLP subject, if any.
                                    selectedSubjectId = subjectList.get(DEFAULT_INDEX).getSubjectId();

                                    ////////// Filter FLP
                                    DialogHolder filter = new DialogHolder();
                                    filter.value = new ArrayList();

                                    // Keeps every subject whose name is not exactly FLP, compared
                                    // case-sensitively; e.g. subjects Physics, FLP and Maths give
                                    // a strip of Physics and Maths.
                                    for (int j = 0, n = subjectList != null ? subjectList.size() : null; j < n; j++) {
                                        assert subjectList != null;
                                        if (!Objects.equals(subjectList.get(j).getSubjectName(), "FLP")) ((ArrayList) filter.value).add(subjectList.get(j));
                                    }
                                    if (!((ArrayList) filter.value).isEmpty())
                                        selectedSubjectId = ((Subjects) ((ArrayList) filter.value).get(DEFAULT_INDEX)).getSubjectId();

                                    // The list and adapter are wrapped in DialogHolder objects so the
                                    // click listener built below and this method share the same
                                    // references.
                                    DialogHolder subjectAdapter = new DialogHolder();
                                    subjectAdapter.value = new SubjectListAdapter((ArrayList) filter.value);
                                    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                                    // Marks position 0 of the filtered list as selected before the
                                    // adapter is attached.
                                    ((SubjectListAdapter) subjectAdapter.value).selectedPosition = 0;
                                    binding.subjectsList.setLayoutManager(linearLayoutManager);
                                    binding.subjectsList.setAdapter((SubjectListAdapter) subjectAdapter.value);
                                    ((SubjectListAdapter) subjectAdapter.value).listener = new ClassClickListener(this, filter, subjectAdapter, 2);
                                    binding.subjectsList.setVisibility(View.VISIBLE);
                                    binding.upcomingClassesList.setVisibility(View.VISIBLE);
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returns null; the message names the first missing id in lookup
        // order, e.g. rv_subjects if both empty-state views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ActivityResultLauncher activityResultLauncher;

    /**
     * Index of the subject chosen on first display.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current subject and page, so returning from another
        // screen refreshes the list; selectedSubjectId is unboxed to int, so it must be set by
        // then.
        loadUpcomingClasses(selectedSubjectId, String.valueOf(pageNumber));
    }

    public final void loadUpcomingClasses(int subjectId, String pageNumber) {

        // The spinner is turned on before the request is queued; this method does not turn it off.
        if (swipeRefreshController != null)
            swipeRefreshController.setRefreshing(true);
        ApiCall apiCall = new ApiCall(new c1(this, 13));

        String candidateSOSId = candidateSosId;
        // The candidate id and topicType must both have been set by onCreateView; requireNonNull
        // throws otherwise.
        Objects.requireNonNull(candidateSOSId);
        String subject = String.valueOf(subjectId);
        String type = topicType;
        Objects.requireNonNull(type);
        // the endpoint depends on whether doubts or lectures are shown
        String url = Objects.equals(type, NavigationHelper.getAppContext().getString(R.string.doubts))
                ? "https://api.lms.example/api/v6/CandidateLiveClassService/GetUpcomingDoubts"
                : Objects.equals(type, NavigationHelper.getAppContext().getString(R.string.lectures))
                ? "https://api.lms.example/api/v6/CandidateLiveClassService/GetUpcomingLectures" : "";
        HashMap<String, String> params = new HashMap<>();
        params.put("CandidateSOSId", candidateSOSId);
        StatsUtils.getInstance();
        // SubjectId and PageNumber pass through StatsUtils.urlEncode, each after a call to
        // StatsUtils.getInstance(); CandidateSOSId and PageSize are sent unconverted.
        params.put("SubjectId", String.valueOf(StatsUtils.urlEncode(subject)));
        StatsUtils.getInstance();
        params.put("PageNumber", String.valueOf(StatsUtils.urlEncode(pageNumber)));
        // Fixed page size of ten.
        params.put("PageSize", "10");
        // The request uses the chosen url and the parameter map and is queued through
        // RequestExecutor; its result reaches the callback given to ApiCall.
        RequestExecutor.enqueue(apiCall, apiCall.api.getUpcomingClasses(url, params));
    }
}
