/*
 * Shows the subjects of a course as a vertical list on the leader board screen. onCreateView does
 * all the work: it binds the required views and parses the course JSON from the "course" argument
 * with Gson. It then builds a SubjectsAdapter over the subject list and gives it a
 * LeaderBoardSubjectListener that refers back to this fragment. There is no other lifecycle code,
 * so the list is rebuilt each time the view is created.
 */
package app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.lms.adapters.SubjectsAdapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class LeaderBoardFragment2 extends Fragment {

    public static LeaderBoardFragment2 instance;

    /**
     * Built in onCreateView from the root layout, the subject recycler view and the heading. Its s
     * member is cast to RecyclerView and given the layout manager and adapter, and m() supplies
     * the root that is returned.
     */
    public android.support.v4.media.session.i_2 binding;
    public Integer subjectId;
    public String courseJson;
    public ArrayList subjects;
    public CoursesData courseData;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Each lookup below throws a NullPointerException naming the
        // missing view's resource name, and the subject list is checked before the heading.
        View view = inflater.inflate(R.layout.fragment_teacher_leader_board, null, false);
        RecyclerView rvBoard = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_leaderBoard_subjects);
        if (rvBoard != null) {
            AppCompatTextView tvHeading = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_leaderBoard_heading);
            if (tvHeading != null) {
                this.binding = new android.support.v4.media.session.i_2((ConstraintLayout) view, rvBoard, tvHeading, 17);
                Bundle arguments = this.getArguments();
                // The "course" argument must hold CoursesData JSON; without it Gson returns null
                // and reading the subject list throws.
                this.courseJson = arguments == null ? null : arguments.getString("course");
                Type courseType = new CourseDataTypeToken().getType();
                Intrinsics.checkNotNullExpressionValue(courseType, "object : TypeToken<CoursesData>() {}.type");
                this.courseData = (CoursesData) new Gson().fromJson(this.courseJson, courseType);
                this.subjects = this.courseData.getSubjectList();
                CoursesData data = this.courseData;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseData");
                    throw null;
                } else {
                    ArrayList<Subjects> subjectList = data.getSubjectList();
                    // A null subject list throws here, while an empty one simply gives an empty
                    // adapter.
                    Intrinsics.checkNotNull(subjectList);
                    SubjectsAdapter adapter = new SubjectsAdapter(subjectList);
                    Context context = this.getActivity();
                    // Orientation 1 is vertical and the list is not reversed.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    android.support.v4.media.session.i_2 currentBinding = this.binding;
                    if (currentBinding != null) {
                        RecyclerView recyclerView = (RecyclerView) currentBinding.s;
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView = (RecyclerView) this.binding.s;
                        recyclerView.setAdapter(adapter);
                        // Set after the adapter is attached; the listener keeps a reference to
                        // this fragment.
                        adapter.context = new LeaderBoardSubjectListener(this);
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            ConstraintLayout root = currentBinding.m();
                            Intrinsics.checkNotNullExpressionValue(root, "teacherLeaderBoardBinding.root");
                            return root;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("teacherLeaderBoardBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("teacherLeaderBoardBinding");
                        throw null;
                    }
                }
            } else {
                String message = "Missing required view with ID: ";
                throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.tv_leaderBoard_heading)));
            }
        } else {
            String message = "Missing required view with ID: ";
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.rv_leaderBoard_subjects)));
        }
    }
}
