/*
 * Dialog callback that NoteSaveCallback hands to MessageDialog, so that confirming the message
 * re-runs the notes sheet's loading; cancelling does nothing. kind 0 retries the current page,
 * kind 1 restarts from page 1 and shows the notes list, and any other kind resets further and
 * calls init.
 */
package app.bottomsheet;

import android.view.View;
import app.layout.binding.BottomSheetNotesBinding;
import app.callbacks.DialogCallback;
import kotlin.jvm.internal.Intrinsics;

public final class NoteSheetResetCallback implements DialogCallback {
    public final NotesBottomSheet owner;
    public final int kind;

    public NoteSheetResetCallback(NotesBottomSheet owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        final NotesBottomSheet notesBottomSheet = this.owner;

        switch(kind){
            case 0:
                notesBottomSheet.loadNotes(String.valueOf(notesBottomSheet.pageNumber));
                break;
            case 1:
                // pageNumber, hasLoaded and repository are reset before page 1 is requested. Then
                // the notes list is shown and the empty view is hidden.
                notesBottomSheet.pageNumber = 1;
                notesBottomSheet.hasLoaded = true;
                notesBottomSheet.repository = null;

                notesBottomSheet.loadNotes(String.valueOf(1));

                BottomSheetNotesBinding binding = notesBottomSheet.binding;
                if(binding != null){
                    binding.addedNotesRv.setVisibility(View.VISIBLE);
                    binding = notesBottomSheet.binding;
                    if(binding != null){
                        binding.emptyNotesLayout.setVisibility(View.GONE);
                    }else{
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetNotesBinding");
                        throw null;
                    }
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetNotesBinding");
                    throw null;
                }
                break;
            default:
                notesBottomSheet.pageNumber = 1;
                notesBottomSheet.hasLoaded = true;
                notesBottomSheet.repository = null;
                // This branch also clears userId to 0, and calls init instead of loadNotes.
                notesBottomSheet.userId = 0;

                notesBottomSheet.init();
                break;
        }
    }
}
