/*
 * Finishes three kinds of requests whose callers pass the object acted on, an item position and
 * one extra value, with mode choosing how each is cast. Mode 0 follows a profile number update and
 * opens the verification screen. Mode 2 follows the bookmark removal that DeferredTask starts, and
 * mode 1 and every other mode remove a note from a NotesListAdapter. On success the item leaves
 * its list and the progress dialog closes, and on failure the progress closes and an error dialog
 * appears.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.activities.VerificationActivity;

import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import holders.DialogHolder;
import app.lms.adapters.ActionCallback;
import app.lms.adapters.MultiTypeContentAdapter;
import app.lms.adapters.NotesListAdapter;
import app.callbacks.ApiCallback;
import app.ui.course.CallbackDispatcher;

import java.util.ArrayList;

public final class ClassCallback implements ApiCallback {

    // 0 handles the profile number update, 2 the bookmark removal, any other value the notes removal.
    public final int mode;
    public final Object target;
    public final int position;
    public final Object extra;

    public ClassCallback(Object target, int position, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object data) {
        switch (mode) {
            case 0: {
                EditProfileActivity activity = (EditProfileActivity) target;
                activity.getLoadingDialog().dismiss();
                String countryCode = String.valueOf(activity.countryCode);
                String number = (String) extra;
                Intent intent = new Intent(activity, VerificationActivity.class);
                // Here position carries the activity code, not a list index; PersonalInfoCallback
                // reads it under the same key, and only the value 1 turns on the OTP layout.
                intent.putExtra("activityCode", position);
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("number", number);
                activity.startActivity(intent);
                break;
            }
            case 1:
                ((NotesListAdapter) target).removeAt(position);
                ((ProgressHelper) extra).dismiss();
                break;
            case 2: {
                MultiTypeContentAdapter adapter = (MultiTypeContentAdapter) target;
                // The row is taken out of the backing list before notifyItemRemoved so the
                // adapter's count already matches; with 5 items and position 1, the list drops to
                // 4 and notifyItemRangeChanged(1, 4) is sent.
                ArrayList items = (ArrayList) adapter.mValues;
                if (items != null) {
                    items.remove(position);
                }
                ((CallbackDispatcher) adapter.deletedItemListener).onItemDeleted();
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, items.size());
                ((ProgressHelper) ((DialogHolder) extra).value).dismiss();
                break;
            }
            default:
                ((NotesListAdapter) target).removeAt(position);
                ((ProgressHelper) extra).dismiss();
                break;
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        switch (mode) {
            case 0: {
                EditProfileActivity activity = (EditProfileActivity) target;
                activity.getLoadingDialog().dismiss();
                new MessageDialog(activity, errorMsg, 2, null).show();
                break;
            }
            case 1: {
                NotesListAdapter notesListAdapter = (NotesListAdapter) target;
                MessageDialog dialog = new MessageDialog(
                        (Activity) notesListAdapter.host, errorMsg, 2, new ActionCallback(notesListAdapter, position, 0));
                dialog.show();
                dialog.prepare();
                ((ProgressHelper) extra).dismiss();
                break;
            }
            case 2: {
                DialogHolder holder = (DialogHolder) extra;
                ((ProgressHelper) holder.value).dismiss();
                MessageDialog dialog = new MessageDialog(((MultiTypeContentAdapter) target).context, errorMsg, 2, null);
                dialog.show();
                dialog.prepare();
                break;
            }
            default: {
                NotesListAdapter adapter = (NotesListAdapter) target;
                MessageDialog dialog = new MessageDialog((Activity) adapter.host, errorMsg, 2, null);
                dialog.prepare();
                dialog.show();
                ((ProgressHelper) extra).dismiss();
                break;
            }
        }
    }
}
