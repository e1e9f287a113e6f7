/*
 * Handles a tap in a subject list for one of three fragments, chosen by tag: 0 is the leaderboard,
 * 1 the quiz list, and any other value the assignment list. Every branch marks the tapped row
 * as selected in the adapter, stores that subject's id, and reloads data for it. The quiz and
 * assignment branches ignore the tap while a swipe refresh is showing and reset their paging
 * state to page 1 first. payload is the adapter itself for tags 0 and 1, and a DialogHolder whose
 * value is the adapter for the default branch.
 */
package app.ui.course;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.course.ui.AssignmentListFragment;
import app.lms.adapters.OnItemClickListener;
import app.lms.adapters.SubjectListAdapter;

import com.alrevia.kipslms.models.responses.courses.Subjects;

import refresh.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import holders.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectSelectListener implements OnItemClickListener {
    /**
     * Chooses which branch onItemClicked runs and so what type owner must be.
     */
    public final int tag;
    public final Fragment owner;
    public final Object payload;

    public SubjectSelectListener(Fragment owner, Object payload, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onItemClicked(int position) {
        switch (tag) {
            case 0:
                {
                    LeaderBoardFragment fragment = (LeaderBoardFragment) owner;
                    ArrayList list = fragment.subjectList;
                    Intrinsics.checkNotNull(list);
                    // Position 0 is the "all" entry with id -1 that LeaderBoardFragment inserts,
                    // so tapping it loads the full board.
                    fragment.selectedSubjectId = ((Subjects) list.get(position)).getSubjectId();
                    ((SubjectListAdapter) payload).selectedPosition = position;
                    // Turns the spinner on again before loading the new subject's board.
                    fragment.setupSwipeRefresh();
                    fragment.loadLeaderBoard(fragment.selectedSubjectId);
                    return;
                }
            case 1:
                {
                    QuizFragment fragment = (QuizFragment) owner;
                    SwipeRefreshHelper helper = fragment.swipeRefreshHelper;
                    SwipeRefreshLayout layout;
                    Boolean refreshing;
                    // The refreshing state is read from the helper's layout when both the helper
                    // and its layout exist.
                    if (helper != null && (layout = helper.swipeRefreshLayout) != null) {
                        refreshing = layout.isRefreshing();
                    } else {
                        refreshing = null;
                    }
                    Intrinsics.checkNotNull(refreshing);
                    // Subject changes are ignored while a refresh is running
                    if (!refreshing) {
                        ((SubjectListAdapter) payload).selectedPosition = position;
                        fragment.selectedIndex = position;
                        // Clearing the loading flag, the quizzes, the adapter, the page and the last
                        // response makes loadQuizzes treat this as a first load and not as more of
                        // the previous subject.
                        fragment.isLoading = false;
                        List list = fragment.subjects;
                        Intrinsics.checkNotNull(list);
                        Integer subjectId = fragment.subjectId = ((Subjects) list.get(position)).getSubjectId();
                        fragment.quizzes = null;
                        fragment.quizAdapter = null;
                        fragment.pageNumber = 1;
                        fragment.quizResponse = null;
                        // The subject id is sent as a string, together with page 1.
                        fragment.loadQuizzes(1, String.valueOf(subjectId));
                    }
                    return;
                }
            default:
                {
                    AssignmentListFragment fragment = (AssignmentListFragment) owner;
                    SwipeRefreshHelper helper = fragment.refreshHelper;
                    SwipeRefreshLayout layout;
                    Boolean refreshing;
                    if (helper != null && (layout = helper.swipeRefreshLayout) != null) {
                        refreshing = layout.isRefreshing();
                    } else {
                        refreshing = null;
                    }
                    Intrinsics.checkNotNull(refreshing);
                    if (!refreshing) {
                        List list = fragment.subjectList;
                        Intrinsics.checkNotNull(list);
                        // This fragment keeps the subject id as a String, unlike the other two.
                        fragment.subjectId = String.valueOf(((Subjects) list.get(position)).getSubjectId());
                        ((SubjectListAdapter) ((DialogHolder) payload).value).selectedPosition = position;
                        fragment.selectedPosition = position;
                        fragment.assignmentList = null;
                        fragment.reload = true;
                        // Clearing loading also drops any pending load-more state carried over from
                        // the previous subject.
                        fragment.loading = false;
                        fragment.page = 1;
                        fragment.responseData = null;
                        fragment.loadData(1, String.valueOf(fragment.subjectId));
                    }
                    return;
                }
        }
    }


}
