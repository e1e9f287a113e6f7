/*
 * Shows a bottom sheet where the user lists, adds and edits notes for one piece of course content.
 * onCreateView finds every required view, builds the binding and swipe helper, then calls init.
 * init reads the content identifiers from one of four JSON arguments, decides which timestamp to
 * store, and requests the first page of notes through loadNotes. onClick switches between the
 * empty, list and editing layouts and, on Done, sends either an update for noteId or a create
 * request built from the stored identifier strings. Those strings are parsed to int only when a
 * request is built, so init must fill them before any request is sent.
 */
package app.bottomsheet;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c1;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;
import com.alrevia.kipslms.models.responses.notes.CreatedNotesResponseParent;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;
import com.alrevia.kipslms.models.responses.search.SearchContent;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupDays;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectGroupDayActivities;

import app.layout.binding.BottomSheetNotesBinding;
import app.network.CandidateApi;
import app.countrypicker.CharacterCountWatcher;
import app.assignment.VideoDetailHolder;
import app.lms.adapters.NotesListAdapter;
import app.dialogs.ProgressHelper;
import refresh.SwipeRefreshHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.api.ApiCall;
import app.network.RequestExecutor;
import app.ui.callbacks.UiThreadTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class NotesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Given the value 0 in the static initializer below rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Assigned in onCreateView only after every required view is found. init and onClick use it
     * directly, so they depend on onCreateView having finished.
     */
    public BottomSheetNotesBinding binding;

    /**
     * Raw list of loaded notes. showEmptyState treats a null list the same as an empty one.
     */
    public ArrayList notesList;
    /**
     * When true, Done sends an update. noteId is then unboxed to int, so it must be non-null
     * whenever this flag is set.
     */
    public boolean isEditing;
    public Integer noteId;
    /**
     * Done compares the typed text to this value before anything else. While it is null, no typed
     * text can match it.
     */
    public String originalNote;

    /**
     * Identifiers are kept as text built with String.valueOf and parsed with Integer.parseInt when
     * a request is made. Each one must therefore hold decimal integer text, or parseInt throws
     * before any request is sent.
     */
    public String candidateSosId;
    public String sosDetailContentId;
    public String contentId;
    public String subjectId;
    public String contentType;
    public String title;
    /**
     * Always "0" unless the content type matches the check in init. In that case it holds the
     * currentTimeDuration argument, or "0" when that argument is absent.
     */
    public String currentTime;

    /**
     * The first page requested is 1. It is passed to loadNotes as text.
     */
    public int pageNumber = 1;
    public boolean isLoading;
    public boolean hasLoaded;
    /**
     * Created in onCreateView before init runs. showEmptyState reaches its swipeRefreshLayout.
     */
    public SwipeRefreshHelper swipeHolder;

    public CreatedNotesResponseParent createdNotes;
    public NotesListAdapter repository;
    public VideoDetailHolder notesAdapter;

    public int userId;

    /**
     * Acts only when the list is null or empty and otherwise leaves the layout alone. It shows the
     * placeholder and the add button, hides the list and the editor, and both disables and stops
     * pull-to-refresh so an empty sheet shows no spinner.
     */
    public static final void showEmptyState(NotesBottomSheet sheet) {
        ArrayList notesList = sheet.notesList;
        if (notesList == null || notesList.size() == 0) {
            sheet.binding.emptyNotesLayout.setVisibility(View.VISIBLE);
            sheet.binding.addedNotesRv.setVisibility(View.GONE);
            sheet.binding.addingNotesLayout.setVisibility(View.GONE);
            sheet.binding.addNotesButton.setVisibility(View.VISIBLE);
            sheet.swipeHolder.swipeRefreshLayout.setEnabled(false);
            sheet.swipeHolder.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * page must be integer text, for example "1" for the first page. A runnable is posted to the
     * UI thread before the request is built.
     */
    public final void loadNotes(String page) {
        requireActivity().runOnUiThread(new UiThreadTask(this, 12));

        ApiCall apiCall = new ApiCall(new c1(this, 16));
        // All five identifier strings and page are parsed here, in the order getNotes takes them,
        // together with the fixed "12" and userId. A parse failure throws on the calling thread
        // before RequestExecutor receives the call.
        RequestExecutor.execute(apiCall, apiCall.api
                .getNotes(
                        Integer.parseInt(candidateSosId),
                        Integer.parseInt(subjectId),
                        Integer.parseInt(contentId),
                        Integer.parseInt(sosDetailContentId),
                        Integer.parseInt(contentType),
                        "12",
                        Integer.parseInt(page),
                        userId));
    }

    /**
     * Requests the page after the last one asked for; the list's load-more callback calls it.
     */
    public static final void loadMore(NotesBottomSheet sheet) {
        sheet.pageNumber++;
        sheet.loadNotes(String.valueOf(sheet.pageNumber));
    }

    /**
     * Click listeners are registered first. The identifiers must then be set before loadNotes,
     * which parses them.
     */
    public final void init() {
        binding.addNotesButton.setOnClickListener(this);
        binding.addNotesDoneButton.setOnClickListener(this);

        BaseBundle argsSubjectActivity = getArguments();
        // This branch needs both subjectActivity and weekDays. If only one is present, control
        // falls through to the savedNotes, bookMarkResponse and search checks, in that order. For
        // example, a bundle with both savedNotes and bookMarkResponse uses savedNotes.
        if (argsSubjectActivity != null && argsSubjectActivity.getString("subjectActivity") != null &&
                getArguments() != null && getArguments().getString("weekDays") != null) {

            // Load subject activity and weekdays
            String subjectActivityString = getArguments().getString("subjectActivity");
            // Gson parses the JSON argument into the type captured by the token subclass.
            Type dayActivityType = new SubjectGroupDayActivitiesType().getType();
            SubjectGroupDayActivities dayActivity = new Gson().fromJson(subjectActivityString, dayActivityType);

            String weekDaysString = getArguments().getString("weekDays");
            Type weekDaysType = new SubjectActivityGroupDaysType().getType();
            SubjectActivityGroupDays weekDays = new Gson().fromJson(weekDaysString, weekDaysType);

            // Every identifier comes from the activity except subjectId, which comes from the
            // weekDays object.
            candidateSosId = String.valueOf(dayActivity.getCandidateSosId());
            sosDetailContentId = String.valueOf(dayActivity.getSOSDetailContentId());
            contentId = String.valueOf(dayActivity.getContentId());
            contentType = String.valueOf(dayActivity.getActivityType());
            title = String.valueOf(dayActivity.getTitle());
            subjectId = String.valueOf(weekDays.getSubjectId());
        } else if (getArguments() != null && getArguments().getString("savedNotes") != null) {

            // Handle saved notes
            String savedNotesString = getArguments().getString("savedNotes");
            Type savedNotesType = new ListOfNotesType().getType();
            ListOfNotes savedNotesList = new Gson().fromJson(savedNotesString, savedNotesType);

            // In this branch and the bookmark branch, candidateSosId is copied from its own
            // argument string, unchanged. The other identifiers come from the parsed object.
            candidateSosId = getArguments().getString("candidateSosId");
            sosDetailContentId = String.valueOf(savedNotesList.getSosDetailContentId());
            contentId = String.valueOf(savedNotesList.getContentId());
            subjectId = String.valueOf(savedNotesList.getSubjectId());
            contentType = String.valueOf(savedNotesList.getContentType());
            title = String.valueOf(savedNotesList.getContentTitle());
            savedNotesList.getActivityGroupName();

        } else if (getArguments() != null && getArguments().getString("bookMarkResponse") != null) {

            // Handle bookmark response
            String bookMarkString = getArguments().getString("bookMarkResponse");
            Type bookMarkType = new BookMarkResponseType().getType();
            BookMarkResponse bookMark = new Gson().fromJson(bookMarkString, bookMarkType);

            candidateSosId = getArguments().getString("candidateSosId");
            sosDetailContentId = String.valueOf(bookMark.getSosDetailContentId());
            contentId = String.valueOf(bookMark.getContentId());
            subjectId = String.valueOf(bookMark.getSubjectId());
            contentType = String.valueOf(bookMark.getActivityType());
            title = String.valueOf(bookMark.getContentTitle());
            bookMark.getActivityGroupName();

        } else {

            // Default case
            String searchContentString = getArguments() != null
                    ? getArguments().getString("koogleSearchModel") : null;
            // Reached whenever none of the earlier keys is present. It reads koogleSearchModel and
            // takes the title from the topic name.
            Type searchType = new SearchContentType().getType();
            SearchContent searchList = new Gson().fromJson(searchContentString, searchType);

            candidateSosId = String.valueOf(searchList.getCandidateSOSId());
            sosDetailContentId = String.valueOf(searchList.getSOSDetailContentId());
            contentId = String.valueOf(searchList.getContentId());
            subjectId = String.valueOf(searchList.getSubjectId());
            contentType = String.valueOf(searchList.getContentType());
            title = String.valueOf(searchList.getTopicName());
            searchList.getActivityGroupName();
        }

        // The content type is compared as text against the string form of a fixed value. Only a
        // match shows the duration view and keeps a playback time for the note.
        if (Intrinsics.areEqual(contentType, String.valueOf(com.google.android.exoplayer2.audio.a_2.a(1)))) {
            binding.currentDurationView.setVisibility(View.VISIBLE);
            String currentTimeDuration = getArguments() != null
                    ? getArguments().getString("currentTimeDuration") : null;
            currentTime = currentTimeDuration;
            binding.currentDurationView.setText(currentTimeDuration);
            // The view may show null text, but currentTime falls back to "0", so the CurrentTime
            // sent with a new note is never null.
            if (currentTime == null) {
                currentTime = "0";
            }
        } else {
            binding.currentDurationView.setVisibility(View.GONE);
            currentTime = "0";
        }

        // Called only after every branch above has set the identifiers that loadNotes parses.
        loadNotes(String.valueOf(pageNumber));

        // The limit is 500 characters. An empty editor gives "500  characters left", 499 typed
        // characters give "1  character left", and 500 give "0  character left".
        int charactersLeft = 500 - binding.notesEditText.getText().length();
        String countText;
        // Singular wording is used for 1 and 0
        if (charactersLeft == 1 || charactersLeft == 0) {
            countText = charactersLeft + "  character left";
        } else {
            countText = charactersLeft + "  characters left";
        }
        binding.charactersCountView.setText(countText);

        // Registered after the initial count is written, so the text above comes from this method
        // alone.
        CharacterCountWatcher textWatcher = new CharacterCountWatcher(this, 3);
        binding.notesEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, so neither branch runs.
        Integer viewId = view != null ? view.getId() : null;

        // The editor is shown and the empty layout and add button are hidden. addedNotesRv is set
        // to GONE and then VISIBLE, so it ends up visible.
        if (viewId != null && viewId == R.id.add_notes_btn_fb) {
            binding.emptyNotesLayout.setVisibility(View.GONE);
            binding.addedNotesRv.setVisibility(View.GONE);
            binding.addNotesButton.setVisibility(View.GONE);
            binding.addingNotesLayout.setVisibility(View.VISIBLE);
            binding.addedNotesRv.setVisibility(View.VISIBLE);
        } else if (viewId != null && viewId == R.id.add_notes_done_fb) {
            // The checks run in a fixed order: text equal to originalNote, then editing, then
            // empty. For example, while editing with originalNote "abc", typing "abc" only shows
            // "Same note" and sends nothing.
            String inputText = binding.notesEditText.getText().toString();

            if (Intrinsics.areEqual(inputText, originalNote)) {
                Toast.makeText(getContext(), "Same note", Toast.LENGTH_SHORT).show();
            } else if (isEditing) {
                if (Intrinsics.areEqual(inputText, "")) {
                    Toast.makeText(getContext(), "Please write Something.", Toast.LENGTH_SHORT).show();
                } else {
                    // Update existing note
                    final int id = noteId;

                    String myvalue = inputText;

                    // The progress dialog is shown before the request. The listener gets 1 here
                    // and 0 in the create path.
                    ProgressHelper progressHelper = new ProgressHelper(getContext());
                    progressHelper.show();

                    if (!Intrinsics.areEqual(myvalue, "")) {
                        // Sends the text exactly as typed, without the trimming the create path
                        // applies.
                        new ApiCall(new NoteSaveCallback(this, progressHelper, 1)).updateNote(id, myvalue);
                    }
                }
            } else if (Intrinsics.areEqual(inputText, "")) {
                Toast.makeText(getContext(), "Please write Something.", Toast.LENGTH_SHORT).show();
            } else {
                // Create a new note
                ProgressHelper progressHelper = new ProgressHelper(getContext());
                // The progress dialog is shown before the text is read again. Every path below
                // either sends a request or hides it.
                progressHelper.show();

                // This local refers to the same binding as the field.
                BottomSheetNotesBinding binding = this.binding;
                if (binding.notesEditText.getText() != null) {
                    ApiCall apiCall = new ApiCall(new NoteSaveCallback(this, progressHelper, 0));

                    String note = binding.notesEditText.getText().toString();
                    // The emptiness check uses the untrimmed text. Note is sent trimmed, and Title
                    // and Description are sent as empty strings.
                    if (!Intrinsics.areEqual(note, "")) {
                        int candidateId = Integer.parseInt(candidateSosId);
                        int currentSubjectId = Integer.parseInt(subjectId);
                        int sosId = Integer.parseInt(sosDetailContentId);
                        int typeId = Integer.parseInt(contentType);
                        String note1 = StringsKt.trim(note).toString();
                        int contentIdParsed = Integer.parseInt(contentId);
                        String description = StringsKt.trim(note).toString();
                        String time = String.valueOf(currentTime);

                        // Keys are sent exactly as written, including the lower-case
                        // sosDetailContentId and contentId. CurrentTime goes as a string, and the
                        // other identifiers go as numbers.
                        JsonObject body = new JsonObject();
                        body.addProperty("CandidateSOSId", candidateId);
                        body.addProperty("SubjectId", currentSubjectId);
                        body.addProperty("sosDetailContentId", sosId);
                        body.addProperty("ContentType", typeId);
                        body.addProperty("Title", "");
                        body.addProperty("Note", note1);
                        body.addProperty("contentId", contentIdParsed);
                        body.addProperty("Description", "");
                        body.addProperty("CurrentTime", time);

                        // Send the API request
                        RequestExecutor.execute(apiCall, apiCall.api.createNote(body));
                    }
                    // If blank, hide progress
                    else {
                        // Without this, the dialog shown above would stay open when nothing is
                        // sent.
                        progressHelper.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The fragment returns the root itself.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_notes, null, false);
        // Each lookup records its id so a missing view can be reported below
        int missingId = R.id.add_notes_btn_fb;
        // Each lookup must return non-null before the next one runs. The first null stops the
        // chain with missingId already set to that view's id.
        FloatingActionButton addNotesButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add_notes_btn_fb);
        if (addNotesButton != null) {
            missingId = R.id.add_notes_done_fb;
            FloatingActionButton addNotesDoneButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add_notes_done_fb);
            if (addNotesDoneButton != null) {
                missingId = R.id.added_notes_rv;
                RecyclerView addedNotesRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.added_notes_rv);
                if (addedNotesRv != null) {
                    missingId = R.id.adding_notes_ll;
                    LinearLayout addingNotesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adding_notes_ll);
                    if (addingNotesLayout != null) {
                        missingId = R.id.empty_notes_ll;
                        LinearLayoutCompat emptyNotesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                R.id.empty_notes_ll);
                        if (emptyNotesLayout != null) {
                            missingId = R.id.iv_divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.iv_divider);
                            if (divider != null) {
                                missingId = R.id.iv_empty_notes;
                                // These views are checked for presence only and are not kept in
                                // the binding.
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty_notes) != null) {
                                    missingId = R.id.ll_empty_notifications;
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_empty_notifications)
                                            != null) {
                                        missingId = R.id.notes_et;
                                        EditText notesEditText = (EditText) ViewBindings.findChildViewById(view, R.id.notes_et);
                                        if (notesEditText != null) {
                                            missingId = R.id.swipe;
                                            MySwipeRefreshLayout swipe = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                                    R.id.swipe);
                                            if (swipe != null) {
                                                missingId = R.id.tv_characters_count;
                                                TextView charactersCountView = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_characters_count);
                                                if (charactersCountView != null) {
                                                    missingId = R.id.tv_current_duration;
                                                    TextView currentDurationView = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_current_duration);
                                                    if (currentDurationView != null) {
                                                        missingId = R.id.tv_notes;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_notes)
                                                                != null) {
                                                            missingId = R.id.viewAnimator;
                                                            if ((ViewAnimator) ViewBindings.findChildViewById(view,
                                                                    R.id.viewAnimator) != null) {
                                                                // The root is cast to ConstraintLayout. Only the
                                                                // views passed here are reachable through binding.
                                                                binding = new BottomSheetNotesBinding((ConstraintLayout) view, addNotesButton,
                                                                        addNotesDoneButton, addedNotesRv, addingNotesLayout, emptyNotesLayout, divider,
                                                                        notesEditText, swipe, charactersCountView, currentDurationView);
                                                                // Wraps the swipe layout. showEmptyState later
                                                                // enables or disables it through swipeRefreshLayout.
                                                                swipeHolder = new SwipeRefreshHelper(swipe);
                                                                swipe.setOnRefreshListener(new com.google.android.exoplayer2.source.k_2(this, 25));
                                                                ViewCompat.setNestedScrollingEnabled(swipeHolder.recyclerView, true);
                                                                // Runs only after binding and swipeHolder are
                                                                // assigned, because init, loadNotes and
                                                                // showEmptyState use them.
                                                                init();
                                                                return binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null. For example, if notes_et is
        // absent, the exception message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
