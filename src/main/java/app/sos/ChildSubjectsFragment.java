/*
 * Shows one course's subjects in a list inside a swipe-to-refresh layout, taking the course as a
 * JSON string from the fragment arguments. onCreateView only inflates the layout and finds the
 * views. onViewCreated parses the course with Gson, sets up the refresh control, enqueues a
 * courses request and builds a SosDetailAdapter from the subjects, the course name and an end-date
 * line. It relies on the views that onCreateView has already stored.
 */
package app.sos;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lms.adapters.SosDetailAdapter;
import app.callbacks.ApiResponseCallback;
import colors.ContextColorHelper;
import app.network.CandidateApi;
import app.api.ApiCall;
import app.stats.AnalyticsHolder;

import com.google.android.exoplayer2.source.k_2;
import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.CourseDate;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ChildSubjectsFragment extends Fragment {
    public static ChildSubjectsFragment current;
    public SosDetailAdapter adapter;
    public String courseJson;
    public CoursesData courseData;
    public SubjectsFragment parentFragment;
    public RecyclerView recyclerView;
    public ArrayList subjectList;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_child_subjects, container, false);
        View swipeView = v.findViewById(R.id.swipe_refresh);
        this.swipeRefresh = (SwipeRefreshLayout) swipeView;
        View listView = v.findViewById(R.id.subject_recycler_view);
        this.recyclerView = (RecyclerView) listView;
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("onViewCreated", "--->");
        // The parent must be a SubjectsFragment or this cast throws; with no parent the field is
        // null.
        this.parentFragment = (SubjectsFragment) getParentFragment();
        Bundle arguments = getArguments();
        // Missing arguments or a missing "course" key give null JSON. Gson then returns null, and
        // the courseData access below throws NullPointerException.
        this.courseJson = arguments != null ? arguments.getString("course") : null;
        CourseDataType courseDataType = new CourseDataType();
        Type courseType = courseDataType.getType();
        Gson gson = new Gson();
        String courseAsString = this.courseJson;
        Object objFromJson = gson.fromJson(courseAsString, courseType);
        this.courseData = (CoursesData) objFromJson;
        AnalyticsHolder.getInstance();
        String.valueOf(this.courseData.getSubjectList());
        this.subjectList = this.courseData.getSubjectList();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        // The refresh spinner cycles through these three colours in order.
        int[] colorSchemeResources = {ContextColorHelper.getColor(requireActivity(), R.color.colorPrimaryDark), ContextColorHelper.getColor(requireActivity(), R.color.success_stroke_color), ContextColorHelper.getColor(requireActivity(), R.color.error_stroke_color)};
        swipeRefreshLayout.setColorSchemeColors(colorSchemeResources);
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        swipeRefreshLayout2.setOnRefreshListener(new k_2(this, 22));
        c1 callback = new c1(this, 14);
        ApiCall apiCall = new ApiCall(callback);
        apiCall.api.getMyCourses(1).enqueue(new ApiResponseCallback(apiCall));
        ArrayList list = this.subjectList;
        String courseName = this.courseData.getCourseName();
        StringBuilder sb = new StringBuilder();
        sb.append("Ends on ");
        CourseDate courseEndDate = this.courseData.getCourseEndDate();
        // A null end date still appends: StringBuilder writes null as "null", which gives "Ends on
        // null".
        sb.append(courseEndDate != null ? courseEndDate.getFormat() : null);
        SosDetailAdapter sosDetailAdapter = new SosDetailAdapter(list, courseName, sb.toString());
        this.adapter = sosDetailAdapter;
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(sosDetailAdapter);
        SosDetailAdapter sosDetailAdapter2 = this.adapter;
        // The click listener is set right after the adapter is attached, before any click on the
        // list can arrive.
        sosDetailAdapter2.itemClickListener = new ChildFragmentHolder(this);
    }
}
