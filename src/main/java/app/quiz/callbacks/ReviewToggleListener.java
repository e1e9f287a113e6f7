/*
 * Click listener that passes a checked value, fixed at construction, to the activity's
 * toggleReview. Every view it is attached to therefore toggles the review state in the same
 * direction.
 */
package app.quiz.callbacks;

import android.view.View;

import com.alrevia.kipslms.activities.test.CatTestAndReviewActivity;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.NavigationHelper;

public final class ReviewToggleListener implements View.OnClickListener {

    public final CatTestAndReviewActivity activity;
    public final boolean checked;

    public ReviewToggleListener(CatTestAndReviewActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        NavigationHelper navigationHelper = CatTestAndReviewActivity.navigationHelper;
        // Throws at once if the captured activity is null, before any call into it.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.toggleReview(checked);
    }

}
