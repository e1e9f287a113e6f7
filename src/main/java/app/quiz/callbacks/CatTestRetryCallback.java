/*
 * Dialog callback that reloads the CAT test through the activity's static reloadTest when the user
 * confirms. The mode given at construction picks the switch branch.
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
        // Both modes reload the test.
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
