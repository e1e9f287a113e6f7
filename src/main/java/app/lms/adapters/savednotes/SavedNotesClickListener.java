/*
 * Handles taps on the note rows of the notes sheet (NotesListAdapter mode 2), with kind choosing
 * the action. Kind 0 (the card of a video note) closes the sheet and takes the video to the note's
 * time through DelayedActionTask kind 0. Kind 1 puts the note into the sheet's editor, so that Done
 * sends an update for it. Any other kind asks for confirmation through a MessageDialog whose
 * DeferredTask then asks the adapter to remove the note. The sheet is reached through the adapter's
 * title, which holds the sheet's CallbackDispatcher in this mode. position is fixed when the
 * listener is built.
 */
package app.lms.adapters.savednotes;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.bottomsheet.DelayedActionTask;
import app.bottomsheet.NotesBottomSheet;
import app.dialogs.MessageDialog;
import app.layout.binding.BottomSheetNotesBinding;
import app.lms.adapters.NotesListAdapter;
import app.ui.callbacks.DeferredTask;
import app.ui.callbacks.OneShotTimer;
import app.ui.course.CallbackDispatcher;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SavedNotesClickListener implements View.OnClickListener {
    public final int kind;
    public final NotesListAdapter adapter;
    public final int position;

    public SavedNotesClickListener(NotesListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final NotesListAdapter adapter = this.adapter;
        final int position = this.position;
        ListOfNotes note = (ListOfNotes) ((ArrayList) adapter.items).get(position);
        NotesBottomSheet sheet = (NotesBottomSheet) ((CallbackDispatcher) adapter.title).fragment;
        switch (this.kind) {
            case 0: {
                // Go to the note's place in the video
                String time = note.getCurrentTime();
                Intrinsics.checkNotNull(time);
                OneShotTimer.schedule(new DelayedActionTask(sheet, time, 0), 100L);
                return;
            }
            case 1: {
                // Edit the note in the sheet's editor
                sheet.isEditing = true;
                sheet.noteId = note.getCandidateNoteId();
                sheet.originalNote = note.getNote();
                BottomSheetNotesBinding binding = sheet.binding;
                binding.notesEditText.setText(note.getNote());
                binding.emptyNotesLayout.setVisibility(View.GONE);
                binding.addNotesButton.setVisibility(View.GONE);
                binding.addingNotesLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Ask for confirmation before deleting the note
                Context context = (Activity) adapter.host;
                String message = context.getString(R.string.message_delete);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.message_delete)");
                new MessageDialog(context, message, 5, new DeferredTask(position, 2, adapter)).show();
                return;
            }
        }
    }
}
