/*
 * Handles clicks on note rows of NotesListAdapter, with kind choosing the action. Kind 0 asks for
 * confirmation through a MessageDialog that carries an ActionCallback. Kind 1 opens an
 * EditNoteSheet for the note. Any other kind opens the note's content in the reading or video
 * detail screen. It reads adapter.host as the Activity, adapter.items as an ItemHolder whose
 * source is the NotesFragment, and adapter.notes and adapter.title for navigation, and writes
 * selection state back into that fragment. position is fixed when the listener is built.
 */
package app.lms.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.EditNoteSheet;
import app.course.ui.ItemHolder;
import app.course.ui.NotesFragment;
import app.dialogs.MessageDialog;

import com.google.gson.Gson;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.ReadingDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.NavigationHelper;

public final class NoteActionListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs.
     */
    public final int kind;
    public final NotesListAdapter adapter;
    public final int position;

    public NoteActionListener(NotesListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        FragmentManager manager = null;
        final int position = this.position;
        final NotesListAdapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                // Ask for confirmation before deleting the note
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // host is cast to Activity, so the adapter must be hosted by an Activity.
                Context context = (Activity) adapter.host;
                String message = context.getString(R.string.message_delete);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.message_delete)");
                // Built with kind 1, so confirming reaches ActionCallback's default branch, which
                // calls adapter.fetchNoteAt(position).
                ActionCallback callback = new ActionCallback(adapter, position, 1);
                new MessageDialog(context, message, 5, callback).show();
                return;
            }
            case 1: {
                // Open the note editor sheet
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ItemHolder onItemClick = (ItemHolder) adapter.items;
                // If items is null this throws an uninitialized-property exception naming
                // onItemClick.
                if (onItemClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                NotesFragment fragment = onItemClick.source;
                ArrayList notesList = fragment.notesList;
                // Nothing happens while the fragment's notes list is null or editLocked is set.
                if (notesList != null && !fragment.editLocked) {
                    // The selected note text and id are stored on the fragment first, because the
                    // bundle below reads them back from the fragment.
                    fragment.selectedNote = ((ListOfNotes) notesList.get(position)).getNote();
                    ArrayList currentNotes = fragment.notesList;
                    Intrinsics.checkNotNull(currentNotes);
                    fragment.selectedNoteId = String.valueOf(((ListOfNotes) currentNotes.get(position)).getCandidateNoteId());
                    EditNoteSheet sheet = new EditNoteSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("note", fragment.selectedNote);
                    // The value under "position" is fragment.resultCount, which the default branch
                    // sets to the last opened note's position, not this row's position.
                    bundle.putInt("position", fragment.resultCount);
                    bundle.putString("noteId", fragment.selectedNoteId);
                    sheet.setArguments(bundle);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        manager = activity.getSupportFragmentManager();
                    }
                    // The manager is null when the fragment has no activity, and checkNotNull then
                    // throws before the sheet is shown.
                    Intrinsics.checkNotNull(manager);
                    sheet.show(manager, "NotesFragment");
                    // The save listener is attached after show and wraps this same fragment in a
                    // new ItemHolder.
                    sheet.dismissListener = new ItemHolder(fragment);
                }
                return;
            }
            default: {
                // Open the note's content in the matching detail screen
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ItemHolder onItemClick = (ItemHolder) adapter.items;
                if (onItemClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
                NotesFragment fragment = onItemClick.source;
                // The fragment records which note was opened and sets restoring before navigation
                // starts.
                fragment.resultCount = position;
                fragment.restoring = true;
                // The content type is read from adapter.notes, not from the fragment's notesList.
                Integer contentType = ((ListOfNotes) ((ArrayList) adapter.notes).get(position)).getContentType();
                int videoType = com.google.android.exoplayer2.audio.a_2.a(1);
                Object host = adapter.host;
                // A type equal to videoType opens the video screen. Otherwise, a type equal to
                // readingType opens the reading screen, and any other type, including null, does
                // nothing.
                if (contentType == null || contentType.intValue() != videoType) {
                    Integer otherContentType = ((ListOfNotes) ((ArrayList) adapter.notes).get(position)).getContentType();
                    int readingType = com.google.android.exoplayer2.audio.a_2.a(2);
                    if (otherContentType != null && otherContentType.intValue() == readingType) {
                        Activity activity = (Activity) host;
                        String title = (String) adapter.title;
                        String subjectName = ((ListOfNotes) ((ArrayList) adapter.notes).get(position)).getSubjectName();
                        // The subject name must be non-null or checkNotNull throws.
                        Intrinsics.checkNotNull(subjectName);
                        // The whole note is serialized with Gson and passed as the last argument;
                        // the other text arguments are empty strings.
                        String noteJson = new Gson().toJson(((ArrayList) adapter.notes).get(position));
                        Intrinsics.checkNotNullExpressionValue(noteJson, "Gson().toJson(notes[position])");
                        NavigationHelper.startReadingDetail(activity, title, "", "", subjectName, "", "", noteJson);
                    }
                } else {
                    Activity activity = (Activity) host;
                    String title = (String) adapter.title;
                    String subjectName = ((ListOfNotes) ((ArrayList) adapter.notes).get(position)).getSubjectName();
                    Intrinsics.checkNotNull(subjectName);
                    // The video branch builds the same JSON and passes it before a final empty
                    // string.
                    String noteJson = new Gson().toJson(((ArrayList) adapter.notes).get(position));
                    Intrinsics.checkNotNullExpressionValue(noteJson, "Gson().toJson(notes[position])");
                    NavigationHelper.startVideoDetail(activity, title, "", "", subjectName, "", "", noteJson, "");
                }
                return;
            }
        }
    }
}
