/*
 * A TimerTask whose action is chosen by kind. Kind 0 requests the unread-notification count
 * through ApiCall, with a NotificationCountCallback, and kinds 1 and 2 dismiss a picker bottom
 * sheet. Any other value dismisses a ProfileDialog. The listener must be of the class that its
 * kind casts to, or run throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import app.api.ApiCall;
import app.bottomsheet.AttachmentPickerSheet;
import app.bottomsheet.ImagePickerSheet;
import app.dialogs.ProfileDialog;
import app.network.RequestExecutor;
import app.network.CandidateApi;

import java.util.TimerTask;

public final class DeferredActionTask extends TimerTask {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    public DeferredActionTask(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.listener = onCreateContextMenuListener;
    }

    @Override
    public final void run() {
        // run is called on the thread of the Timer that scheduled it, not on the main thread.
        switch (this.kind) {
            case 0:
                ApiCall apiCall = new ApiCall(new NotificationCountCallback((BaseActivity) this.listener));
                RequestExecutor.execute(apiCall, apiCall.api.getUnreadNotificationCount());
                return;
            case 1:
                ((AttachmentPickerSheet) this.listener).dismiss();
                return;
            case 2:
                ((ImagePickerSheet) this.listener).dismiss();
                return;
            default:
                ((ProfileDialog) this.listener).dismiss();
                return;
        }
    }
}
