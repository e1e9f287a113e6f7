/*
 * API callback for the notes bottom sheet that reports a request's outcome in a MessageDialog and
 * always dismisses the progress dialog it was given. kind 0 offers a retry of the current page on
 * failure and a reload from page 1 on success. Any other kind shows failures without a callback;
 * on success it ends editing mode and resets the whole sheet. Follow-up loading goes through the
 * onConfirm of a NoteSheetResetCallback.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import app.layout.binding.BottomSheetNotesBinding;
import app.callbacks.ApiCallback;
import kotlin.jvm.internal.Intrinsics;

import com.alrevia.kipslms.R;

public final class NoteSaveCallback implements ApiCallback {
    public final NotesBottomSheet owner;
    public final ProgressHelper progressDialog;
    public final int kind;

    public NoteSaveCallback(NotesBottomSheet owner, ProgressHelper progressDialog, int kind){
        this.kind = kind;
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(String err) {

        final ProgressHelper progressDialog = this.progressDialog;
        final NotesBottomSheet notesBottomSheet = owner;

        switch(kind){
            case 0:
                final FragmentActivity activity = notesBottomSheet.getActivity();
                // getActivity must be non-null, so the sheet has to be attached when the reply
                // arrives or checkNotNull throws.
                Intrinsics.checkNotNull(activity);
                final NoteSheetResetCallback listener = new NoteSheetResetCallback(notesBottomSheet, 0);
                // Failure dialogs pass 2 as the third argument, and success dialogs pass 1.
                final MessageDialog messageDialog = new MessageDialog(activity, err, 2, listener);
                messageDialog.show();
                messageDialog.prepare();

                progressDialog.dismiss();
                break;
            default:
                final FragmentActivity hostActivity = notesBottomSheet.getActivity();
                Intrinsics.checkNotNull(hostActivity);
                // No callback is given here, so confirming this error triggers no reload.
                new MessageDialog(hostActivity, err, 2, null).show();
                progressDialog.dismiss();
                break;
        }

    }

    @Override
    public final void onSuccess(Object response) {
        final ProgressHelper progressDialog = this.progressDialog;
        final NotesBottomSheet notesBottomSheet = owner;

        switch (kind){
            case 0:{
                FragmentActivity activity1 = notesBottomSheet.getActivity();
                Intrinsics.checkNotNull(activity1);
                String str = notesBottomSheet.getString(R.string.success);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.success)");
                NoteSheetResetCallback callback = new NoteSheetResetCallback(notesBottomSheet, 1);
                MessageDialog messageDialog = new MessageDialog(activity1, str, 1, callback);
                messageDialog.show();
                messageDialog.prepare();
                progressDialog.dismiss();

                break;
            }
            default:{
                // Editing mode ends before the message is shown. The binding must exist, or an
                // uninitialized-property exception is thrown.
                notesBottomSheet.isEditing = false;
                final BottomSheetNotesBinding binding = notesBottomSheet.binding;

                if(binding != null){
                    binding.emptyNotesLayout.setVisibility(View.GONE);
                    final Context context = notesBottomSheet.getContext();
                    Intrinsics.checkNotNull(context);
                    String message = notesBottomSheet.getString(R.string.message_record_created_updated);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_record_created_updated)");
                    // Kind 2 reaches the default reset branch, which also clears userId and calls
                    // init.
                    NoteSheetResetCallback callback = new NoteSheetResetCallback(notesBottomSheet, 2);
                    MessageDialog messageDialog = new MessageDialog(context, message, 1, callback);
                    messageDialog.prepare();
                    messageDialog.show();
                    progressDialog.dismiss();
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetNotesBinding");
                    throw null;
                }

                break;
            }
        }
    }
}
