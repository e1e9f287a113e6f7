/*
 * Runs a countdown that ticks every second and updates one of three screens, picked by screenType:
 * 0 is the verification screen, 1 the CAT test screen, and any other value the test questions
 * screen. Each tick writes the remaining time into that screen's label. onFinish either resets the
 * resend label or shows a time-over dialog whose callback belongs to that screen. Every branch
 * casts activity to the class that matches screenType, so the two must agree or a
 * ClassCastException follows.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.VerificationActivity;
import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;
import com.alrevia.kipslms.activities.test.TestQuestionsAndReviewActivity;

import app.dialogs.MessageDialog;
import app.quiz.callbacks.CatTestRetryCallback;
import app.quiz.callbacks.TestQuestionsCallback;

public final class ScreenCountdownTimer extends CountDownTimer {

    public final int screenType;
    public final BaseActivity activity;

    /**
     * The tick interval is fixed at one second. millisInFuture sets the total length, and the
     * caller chooses the screenType that matches the activity it passes.
     */
    public ScreenCountdownTimer(long millisInFuture, BaseActivity activity, int screenType) {
        super(millisInFuture, 1000);
        this.screenType = screenType;
        this.activity = activity;
    }

    // OTP resend countdown on the verification screen
    public ScreenCountdownTimer(VerificationActivity activity) {
        // Runs for thirty seconds at one-second ticks, with screenType 0 so that both callbacks
        // take the verification branch.
        super(30000L, 1000);
        this.screenType = 0;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        switch (screenType) {
            case 0:
                VerificationActivity registerActivity = (VerificationActivity) activity;
                // Restores the resend label text once the wait runs out.
                registerActivity.verificationBinding.resendOtpText.setText("RESEND OTP");
                break;
            case 1:
                CatTestAndReviewActivity preTest = (CatTestAndReviewActivity) activity;
                String msg = preTest.getString(R.string.quiz_time_over_press_ok);
                MessageDialog messageDialog = new MessageDialog(preTest, msg, 3, new CatTestRetryCallback(preTest, 1));
                messageDialog.prepare();
                messageDialog.show();
                break;
            default:
                TestQuestionsAndReviewActivity questionsActivity = (TestQuestionsAndReviewActivity) activity;
                String message = questionsActivity.getString(R.string.quiz_time_over_press_ok);
                MessageDialog dialog = new MessageDialog(questionsActivity, message, 3, new TestQuestionsCallback(questionsActivity, 1));
                dialog.prepare();
                dialog.show();
                break;
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (screenType) {
            case 0:
                VerificationActivity activity1 = (VerificationActivity) activity;
                // Integer division truncates, so 29500 ms left shows as "29s".
                long time = millisUntilFinished / 1000;
                String timeText = time + "s";
                activity1.verificationBinding.timerText.setText(timeText);
                break;
            case 1:
                CatTestAndReviewActivity preTest = (CatTestAndReviewActivity) activity;
                int millis = 1000;
                // Worked example: 3725000 ms left gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes
                // and 1 hour, shown as "01 : 02 : 05". Hours wrap modulo 24, so 25 hours show as
                // 01.
                int seconds = (int) (millisUntilFinished / millis) % 60;
                int minutes = (int) ((millisUntilFinished / (millis * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (millis * 60 * 60)) % 24);
                String time1 = String.format("%02d : %02d : %02d", hours, minutes, seconds);
                preTest.catBinding.titleText.setText(time1);
                break;
            default:
                TestQuestionsAndReviewActivity questionsActivity = (TestQuestionsAndReviewActivity) activity;
                int modSec = 1000;
                int sec = (int) (millisUntilFinished / modSec) % 60;
                int min = (int) ((millisUntilFinished / (modSec * 60)) % 60);
                int hour = (int) ((millisUntilFinished / (modSec * 60 * 60)) % 24);
                questionsActivity.binding.titleText.setText(String.format("%02d : %02d : %02d", hour, min, sec));
                break;
        }

    }
}
