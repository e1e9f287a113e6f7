/*
 * Dialog callback that ends the CAT test through the activity's static reloadTest, which submits
 * the attempt, when the user confirms: mode 0 answers the finish question, mode 1 the time-over
 * message. The mode given at construction picks the switch branch.
 */
package app.quiz.callbacks;

import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;

import app.callbacks.DialogCallback;

public final class CatTestRetryCallback implements DialogCallback {
    public final int mode;
    public final CatTestAndReviewActivity activity;

    public CatTestRetryCallback(CatTestAndReviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Both modes submit the test.
        switch (mode) {
            case 0:
                CatTestAndReviewActivity.reloadTest(activity);
                break;
            default:
                CatTestAndReviewActivity.reloadTest(activity);
                break;
        }
    }
}
