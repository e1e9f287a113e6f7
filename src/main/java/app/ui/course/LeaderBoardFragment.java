/*
 * Shows a course leaderboard with a row of subject filters. onCreateView builds the view binding
 * by looking up four child views, parses the "course" argument JSON into CoursesData, and puts a
 * made-up "all" subject with id -1 at the front of its subject list. The list goes into an adapter
 * whose taps are handled by SubjectSelectListener with tag 0. Each load first calls
 * setupSwipeRefresh to show the spinner, then calls loadLeaderBoard, which sends the candidate SOS
 * id and subject id through an ApiCall. The binding and courseData must be set by onCreateView
 * before either method runs.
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
import androidx.recyclerview.widget.c1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lms.adapters.SubjectListAdapter;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.leaderBoard.LeaderBoardParent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class LeaderBoardFragment extends Fragment {
  public static LeaderBoardFragment instance;
  public androidx.fragment.app.g_2 binding;
  public LeaderBoardParent leaderBoard;
  public String courseJson;
  public CoursesData courseData;
  public ArrayList subjectList;
  /**
   * -1 is the id given to the "all" entry, so the first load covers every subject.
   */
  public int selectedSubjectId = -1;

  /**
   * Sets the spinner colors, turns the spinner on and registers the refresh listener. It runs on
   * creation and again on every subject change.
   */
  public void setupSwipeRefresh() {
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentLeaderBoardBinding");
      throw null;
    }
    SwipeRefreshLayout fragmentLeaderBoardBinding = (SwipeRefreshLayout) binding.u;
    Context context = requireContext();
    // Read so that the holder class is initialized before colors are resolved
    Object lock = app.content.AppContextHolder.lock;
    fragmentLeaderBoardBinding.setColorSchemeColors(
        colors.ContextColorHelper.getColor(context, R.color.colorPrimaryDark),
      colors.ContextColorHelper.getColor(requireContext(), R.color.success_stroke_color),
        colors.ContextColorHelper.getColor(requireContext(), R.color.error_stroke_color));
    ((SwipeRefreshLayout) binding.u).setRefreshing(true);
    ((SwipeRefreshLayout) binding.u).setOnRefreshListener(
        new com.google.android.exoplayer2.source.k_2(this,14));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // No parent is passed, so the view is not attached here; the fragment framework attaches the
    // view returned below.
    View view = inflater.inflate(R.layout.fragment_leader_board, null, false);
    // Tracks which child view is being looked up, for the error message
    int missingId = R.id.rv_leaderBoard_list;
    RecyclerView leaderBoardList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_leaderBoard_list);
    if (leaderBoardList != null) {
      missingId = R.id.rv_leaderBoard_subjects;
      RecyclerView subjectsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_leaderBoard_subjects);
      if (subjectsList != null) {
        missingId = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
        if (swipeRefresh != null) {
          missingId = R.id.tv_leaderBoard_heading;
          AppCompatTextView heading = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_leaderBoard_heading);
          if (heading != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new androidx.fragment.app.g_2(root, leaderBoardList, subjectsList, swipeRefresh, heading, 5);
            setupSwipeRefresh();
            Bundle args = getArguments();
            // Without arguments there is no course JSON to parse.
            courseJson = args != null ? args.getString("course") : null;
            // The anonymous TypeToken subclass keeps the CoursesData type at runtime for Gson.
            Type t = new CoursesDataTypeToken().getType();
            Intrinsics.checkNotNullExpressionValue(t, "object : TypeToken<CoursesData>() {}.type");
            Object parsed = new Gson().fromJson(courseJson, t);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(courseAsString, courseType)");
            courseData = (CoursesData) parsed;
            subjectList = courseData.getSubjectList();
            Subjects all = new Subjects();
            all.setSubjectName("all");
            all.setSubjectId(-1);
            ArrayList allSubjectList = subjectList;
            Intrinsics.checkNotNull(allSubjectList);
            // Putting "all" at index 0 keeps adapter positions the same as list indexes, so
            // position 0 maps to id -1.
            allSubjectList.add(0, all);
            allSubjectList = subjectList;
            Intrinsics.checkNotNull(allSubjectList);
            SubjectListAdapter subjectListAdapter = new SubjectListAdapter(allSubjectList);
            LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), 0, false);
            // Preselects the "all" row to match the initial selectedSubjectId of -1.
            subjectListAdapter.selectedPosition = 0;
            ((RecyclerView) binding.t).setLayoutManager(linearLayoutManager);
            ((RecyclerView) binding.t).setAdapter(subjectListAdapter);
            // Tag 0 sends taps to the leaderboard branch, with this adapter as the payload.
            subjectListAdapter.listener = new SubjectSelectListener(this, subjectListAdapter, 0);
            loadLeaderBoard(selectedSubjectId);
            return binding.d();
          }
        }
      }
    }
    // getResourceName gives the full resource name of the missing view for the error message.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * subjectId -1 asks for the board across all subjects. courseData must already be parsed, since
   * the SOS id comes from it.
   */
  public void loadLeaderBoard(int subjectId) {
    app.api.ApiCall completeLeaderBoard =
        new app.api.ApiCall(new c1(this,6));
    CoursesData var2 = courseData;
    if (var2 != null) {
      String candidateSosId = String.valueOf(var2.getCandidateSOSId());
      Intrinsics.checkNotNullParameter(candidateSosId, "candidateSosId");
      app.network.RequestExecutor.execute(completeLeaderBoard,
          completeLeaderBoard.api.getLeaderBoard(candidateSosId, subjectId));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("courseData");
    throw null;
  }
}
