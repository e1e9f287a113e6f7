/*
 * The user's saved notes for one course, a page at a time (CandidateApi.getNotesPaged), narrowed by
 * subject and by the filter sheet (All, Reading or Video), in a NotesListAdapter (mode 1, rows of
 * list_of_saved_notes). The course comes as JSON in the host activity's "course" extra. A note can
 * be deleted, edited in EditNoteSheet (after which DismissSheetTask reloads page 1) or opened in the
 * reading or video screen at its place (NoteActionListener, which reaches this fragment through
 * the adapter's items, an ItemHolder). The list's end asks for the next page (CallbackDispatcher
 * tag 1); pull-to-refresh reloads page 1 (k_2 kind 17).
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.courses.CoursesData;
import com.alrevia.kipslms.models.responses.courses.Subjects;
import com.alrevia.kipslms.models.responses.notes.CreatedNotesResponseParent;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;
import com.google.android.exoplayer2.source.k_2;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.api.ApiCall;
import app.bottomsheet.SourceSelectionFragment;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.lms.adapters.NotesListAdapter;
import app.lms.adapters.SubjectListAdapter;
import app.network.RequestExecutor;
import app.ui.course.CallbackDispatcher;
import refresh.SwipeRefreshHelper;

public final class NotesFragment extends Fragment implements View.OnClickListener {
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
     * The course's CandidateSOSId, sent with every request and handed to the content screens.
     */
    public String candidateId;
    public ArrayList<Subjects> subjects;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        refreshHelper = new SwipeRefreshHelper((MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh));
        refreshHelper.swipeRefreshLayout.setOnRefreshListener(new k_2(this, 17));
        view.findViewById(R.id.tv_notes_fragment_menu).setOnClickListener(this);
        CoursesData courseData = new Gson().fromJson(requireActivity().getIntent().getStringExtra("course"), CoursesData.class);
        candidateId = String.valueOf(courseData.getCandidateSOSId());
        subjects = courseData.getSubjectList();
        // The notes of the first subject come first; a tap in the strip starts that subject's
        // notes from page 1.
        subjectId = subjects.isEmpty() ? 0 : subjects.get(0).getSubjectId();
        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(subjects);
        subjectListAdapter.selectedPosition = 0;
        RecyclerView subjectList = view.findViewById(R.id.rv_notes_fragment_subjects);
        subjectList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        subjectList.setAdapter(subjectListAdapter);
        subjectListAdapter.listener = position -> {
            subjectListAdapter.selectedPosition = position;
            subjectListAdapter.notifyDataSetChanged();
            subjectId = subjects.get(position).getSubjectId();
            adapter = null;
            notesList = null;
            page = 1;
            offset = 0;
            loadNotes(page, String.valueOf(subjectId));
        };
        return view;
    }

    /**
     * Loads page 1, except on the way back from a note's content screen, where the list is kept.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (restoring) {
            restoring = false;
            return;
        }
        adapter = null;
        notesList = null;
        firstLoad = true;
        page = 1;
        offset = 0;
        loadNotes(page, String.valueOf(subjectId));
    }

    /** Opens the filter sheet, which reloads the list through DelayedActionTask. */
    @Override
    public void onClick(View v) {
        SourceSelectionFragment filterMenu = new SourceSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("options", String.valueOf(contentType()));
        filterMenu.setArguments(bundle);
        filterMenu.show(requireActivity().getSupportFragmentManager(), "MenuSheet");
        filterMenu.filterListener = new CallbackDispatcher(this, 3);
    }

    /**
     * The ContentType the filter label asks for: 2 reading, 1 video, and -1 (no label or "All")
     * every note.
     */
    public final int contentType() {
        return "Reading".equals(filter) ? 2 : "Video".equals(filter) ? 1 : -1;
    }

    /**
     * Asks for one page of the notes of a subject. It may be called from a timer's thread (the
     * edit sheet and the filter sheet reload through one), so the spinner is started on the UI
     * thread; the reply arrives there.
     */
    public final void loadNotes(int page, String subjectId) {
        // No note is edited while its page is on the way.
        editLocked = true;
        requireActivity().runOnUiThread(() -> refreshHelper.setRefreshing(true));
        ApiCall apiCall = new ApiCall(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                showNotes((CreatedNotesResponseParent) obj);
            }

            @Override
            public void onFailure(String message) {
                editLocked = false;
                loading = false;
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.setLoading(false);
                }
                refreshHelper.setRefreshing(false);
                if (getActivity() != null) {
                    new MessageDialog(getActivity(), message, 2, null).show();
                }
            }
        });
        // offset is how many notes were deleted since page 1, so the next page starts that many
        // notes earlier.
        RequestExecutor.enqueue(apiCall, apiCall.api.getNotesPaged(Integer.parseInt(candidateId), page, "12",
                Integer.parseInt(subjectId), contentType(), offset, ""));
    }

    /**
     * A first page becomes the list and a new adapter; further pages are added to it. The footer
     * stays while fewer notes are shown than the subject has.
     */
    public final void showNotes(CreatedNotesResponseParent reply) {
        editLocked = false;
        loading = false;
        ArrayList<ListOfNotes> pageNotes = reply.getListOfNotes();
        if (firstLoad || adapter == null || notesList == null) {
            firstLoad = false;
            notesList = pageNotes;
            // Mode 1: the title slot carries the CandidateSOSId the content screens are opened
            // with.
            adapter = new NotesListAdapter(getActivity(), candidateId, notesList, refreshHelper.recyclerView,
                    refreshHelper.swipeRefreshLayout, new CallbackDispatcher(this, 1));
            adapter.items = new ItemHolder(this);
            adapter.deletedItemListener = new CallbackDispatcher(this, 1);
            refreshHelper.recyclerView.setAdapter(adapter);
        } else {
            notesList.addAll(pageNotes);
            adapter.notifyDataSetChanged();
            adapter.loading = false;
        }
        adapter.setLoading(!pageNotes.isEmpty() && notesList.size() < reply.getTotalRecords());
        refreshHelper.update();
        refreshHelper.setRefreshing(false);
    }
}
