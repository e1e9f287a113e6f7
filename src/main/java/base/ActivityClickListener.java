/*
 * Click listener that acts on the screen it was built with; kind picks what it does. Kind 2 is the
 * retry button of the test screens' error panel (TestQuestionsAndReviewActivity,
 * CatTestAndReviewActivity): the screen is created again, which repeats the request that failed.
 */
package base;

import android.view.View;

import app.ui.callbacks.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ActivityClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                activity.recreate();
                return;
        }
    }
}
