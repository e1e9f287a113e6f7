/*
 * Dialog callback that ReportResultCallback hands to the MessageDialog showing the server's answer:
 * confirming the message closes the report sheet 100 ms later through DismissSheetTask, which
 * lets the screen that opened the sheet reload its report state. kind 0 follows a withdrawn
 * report and kind 1 a saved one; both close the sheet the same way. Cancelling does nothing.
 */
package app.bottomsheet;

import app.callbacks.DialogCallback;
import app.ui.callbacks.OneShotTimer;

public final class DismissCallback implements DialogCallback {
    public final ReportBottomSheet sheet;
    public final int kind;

    public DismissCallback(ReportBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onConfirm() {
        // Kind 2 of DismissSheetTask is the report sheet; true asks the host to reload.
        OneShotTimer.schedule(new DismissSheetTask(this.sheet, true, 2), 100L);
    }

    @Override
    public final void onCancel() {
    }
}
