/*
 * Chains the six OTP digit fields so that a change in one moves focus to the next.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.alrevia.kipslms.activities.VerificationActivity;

public final class VerificationFocusWatcher implements TextWatcher {

    // Moves the focus on to the next OTP field once text is entered; `field` picks that next field.
    public final int field;
    public final VerificationActivity activity;

    public VerificationFocusWatcher(VerificationActivity activity, int field) {
        this.field = field;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a change that inserts text moves focus; deletions leave focus where it is. Field n
        // goes to digit field n plus 2, so 0 reaches otpDigit2 and 3 reaches otpDigit5, while 4,
        // negative values and anything larger all land on otpDigit6.
        if (count <= 0) {
            return;
        }
        switch (field) {
            case 0:
                activity.verificationBinding.otpDigit2.requestFocus();
                return;
            case 1:
                activity.verificationBinding.otpDigit3.requestFocus();
                return;
            case 2:
                activity.verificationBinding.otpDigit4.requestFocus();
                return;
            case 3:
                activity.verificationBinding.otpDigit5.requestFocus();
                return;
            default:
                activity.verificationBinding.otpDigit6.requestFocus();
        }
    }
}
