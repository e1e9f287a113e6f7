/*
 * The user's saved notes for one course, a page at a time (CandidateApi.getNotesPaged), narrowed by
 * subject and by the filter sheet, in a NotesListAdapter (mode 2). A note can be deleted, edited in
 * EditNoteSheet (after which DismissSheetTask reloads page 1) or opened in the reading or video
 * screen at its place (NoteActionListener).
 */
package app.course.ui;

import androidx.fragment.app.Fragment;

import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

import java.util.ArrayList;

import app.lms.adapters.NotesListAdapter;
import refresh.SwipeRefreshHelper;

public final class NotesFragment extends Fragment {
    public NotesListAdapter adapter;
    public ArrayList<ListOfNotes> notesList;
    /**
     * The option picked in the filter sheet.
     */
    public String filter;
    /**
     * Set while a further page is asked for.
     */
    public boolean loading;
    public boolean firstLoad = true;
    public int offset;
    public int page = 1;
    public Integer subjectId;
    public SwipeRefreshHelper refreshHelper;
    /**
     * While set, tapping a note opens no edit sheet.
     */
    public boolean editLocked;
    /**
     * Set when a note's content screen is opened, so that the list is kept on return.
     */
    public boolean restoring;
    /**
     * Position of the note last opened.
     */
    public int resultCount;
    /**
     * Text and id of the note being edited.
     */
    public String selectedNote;
    public String selectedNoteId;

    /**
     * Asks for one page of the notes of a subject.
     */
    public final void loadNotes(int page, String subjectId) {
        // filled with the screen's job
    }
}
