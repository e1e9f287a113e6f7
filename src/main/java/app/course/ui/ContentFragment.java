/*
 * Content of a course a page at a time, narrowed by subject; FeedbackRefreshListener reloads it and
 * asks the host MainClass to reload the note evaluations and content formats. No screen in the tree
 * shows it and no CandidateApi request matches its reload.
 */
package app.course.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentFragment extends Fragment {
    public int currentPage = 1;
    public Integer subjectId;
    public boolean loadNotes;
    public RecyclerView.Adapter<?> notesUploadAdapter;
    public boolean firstLoad = true;
    public int offset;

    /**
     * Asks for one page of the content of a subject.
     */
    public final void loadContent(int page, String subjectId) {
        // filled with the screen's job
    }
}
