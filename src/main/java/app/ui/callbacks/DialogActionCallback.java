/*
 * Dialog callback for the verification screen: confirming opens MainActivity from it, and
 * cancelling does nothing.
 */
package app.ui.callbacks;

import app.callbacks.DialogCallback;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.VerificationActivity;

public final class DialogActionCallback implements DialogCallback {

    public final int mode;
    public final VerificationActivity activity;

    public DialogActionCallback(VerificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Both branches make the same call, so mode 0 (email success) and mode 1 (OTP success)
        // both lead to MainActivity.
        switch (mode) {
            case 0:
                MainActivity.Companion.openScreen(activity);
                break;
            default:
                MainActivity.Companion.openScreen(activity);
                break;
        }
    }
}
