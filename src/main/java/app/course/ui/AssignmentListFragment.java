/*
 * The assignments of one course, a page at a time (CandidateApi.getAssignments), narrowed by a
 * subject strip (SubjectSelectListener) and by the submission filter sheet (All, Submitted, Without
 * Submission, Pending, Reviewed; DelayedActionTask), in a DayTaskAdapter (view type 1) that shows
 * locked and expired ones. Tapping one opens AssignmentDetail (PositionClickListener 12).
 */
package app.course.ui;

import androidx.fragment.app.Fragment;

import com.alrevia.kipslms.models.responses.assignment.AssignmentList;
import com.alrevia.kipslms.models.responses.assignment.AssignmentParent;
import com.alrevia.kipslms.models.responses.courses.Subjects;

import java.util.ArrayList;

import refresh.SwipeRefreshHelper;

public final class AssignmentListFragment extends Fragment {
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
     * Asks for one page of the assignments of a subject.
     */
    public final void loadData(int page, String subjectId) {
        // filled with the screen's job
    }
}
