/*
 * Handles a tap in the subject strip of UpcomingClassesFragment (kind 2, the one the app builds).
 * subjects holds the strip's list and adapter the SubjectListAdapter, each in a DialogHolder that
 * the fragment filled. The tapped row becomes the selected subject, and the upcoming classes are
 * loaded again from page 1 for it, as the fragment's pull-to-refresh does.
 */
package app.course.ui;

import java.util.ArrayList;

import app.lms.adapters.OnItemClickListener;
import app.lms.adapters.SubjectListAdapter;
import app.topics.UpcomingClassesFragment;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import holders.DialogHolder;

public final class ClassClickListener implements OnItemClickListener {
    public final UpcomingClassesFragment fragment;
    public final DialogHolder subjects;
    public final DialogHolder adapter;
    public final int kind;

    public ClassClickListener(UpcomingClassesFragment fragment, DialogHolder subjects, DialogHolder adapter, int kind) {
        this.fragment = fragment;
        this.subjects = subjects;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClicked(int position) {
        // The position indexes the strip's own list, from which FLP was left out.
        fragment.selectedSubjectId = ((Subjects) ((ArrayList) subjects.value).get(position)).getSubjectId();
        SubjectListAdapter subjectListAdapter = (SubjectListAdapter) adapter.value;
        subjectListAdapter.selectedPosition = position;
        subjectListAdapter.notifyDataSetChanged();
        // The old subject's classes and adapter are dropped, so the reply builds the list anew.
        fragment.upcomingAdapter = null;
        fragment.pageNumber = 1;
        fragment.upcomingClassData = null;
        fragment.loadUpcomingClasses(fragment.selectedSubjectId, String.valueOf(fragment.pageNumber));
    }
}
