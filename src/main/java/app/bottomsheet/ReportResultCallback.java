/*
 * Turns the outcome of a report API request into feedback inside ReportBottomSheet.
 * ReportBottomSheet creates it with a holder whose q field carries the ProgressHelper it has just
 * shown. $r8$classId picks the variant: 0 for the delete request, 1 for a save. On success the
 * server's SuccessMessage text appears in a MessageDialog whose DismissCallback gets the same
 * variant number. On failure the error text appears with no callback. Both paths dismiss the
 * progress dialog, so the sheet relies on this class to close it.
 */
package app.bottomsheet;

import androidx.fragment.app.FragmentActivity;

import com.alrevia.kipslms.models.custom.SuccessMessage;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReportResultCallback implements ApiCallback {
    public final int $r8$classId;
    public final ReportBottomSheet f$0;
    public final Ref.ObjectRef f$1;

    /**
     * ReportBottomSheet passes only 0 or 1 here; any value other than 0 takes the default branch
     * of both methods.
     */
    public ReportResultCallback(ReportBottomSheet reportBottomSheet, Ref.ObjectRef dialogHolder, int classId) {
        this.$r8$classId = classId;
        this.f$0 = reportBottomSheet;
        this.f$1 = dialogHolder;
    }

    @Override // app.callbacks.ApiCallback
    public final void onSuccess(Object result) {
        int classId = this.$r8$classId;
        Object dialogHolder = this.f$1;
        Object sheet = this.f$0;
        switch (classId) {
            case 0:
                FragmentActivity activity = ((ReportBottomSheet) sheet).getActivity();
                Intrinsics.checkNotNull(activity);
                // result is cast to SuccessMessage, so the request this callback is attached to
                // must deliver that type or the cast throws before the progress dialog is
                // dismissed.
                MessageDialog messageDialog = new MessageDialog(activity, ((SuccessMessage) result).getMessage(), 1, new DismissCallback((ReportBottomSheet) sheet, 0));
                messageDialog.prepare();
                messageDialog.show();
                ((ProgressHelper) ((Ref.ObjectRef) dialogHolder).element).dismiss();
                return;
            default:
                FragmentActivity hostActivity = ((ReportBottomSheet) sheet).getActivity();
                Intrinsics.checkNotNull(hostActivity);
                MessageDialog resultDialog = new MessageDialog(hostActivity, ((SuccessMessage) result).getMessage(), 1, new DismissCallback((ReportBottomSheet) sheet, 1));
                resultDialog.prepare();
                resultDialog.show();
                ((ProgressHelper) ((Ref.ObjectRef) dialogHolder).element).dismiss();
                return;
        }
    }

    @Override // app.callbacks.ApiCallback
    public final void onFailure(String message) {
        int classId = this.$r8$classId;
        Object dialogHolder = this.f$1;
        Object sheet = this.f$0;
        switch (classId) {
            case 0:
                FragmentActivity activity = ((ReportBottomSheet) sheet).getActivity();
                Intrinsics.checkNotNull(activity);
                new MessageDialog(activity, message, 2, null).show();
                ((ProgressHelper) ((Ref.ObjectRef) dialogHolder).element).dismiss();
                return;
            default:
                FragmentActivity hostActivity = ((ReportBottomSheet) sheet).getActivity();
                Intrinsics.checkNotNull(hostActivity);
                new MessageDialog(hostActivity, message, 2, null).show();
                ((ProgressHelper) ((Ref.ObjectRef) dialogHolder).element).dismiss();
                return;
        }
    }
}
