/*
 * Routes clicks from the rating sheet's close icon and buttons to the owning RatingDialogFragment,
 * picking the action by the type fixed at construction.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks.OneShotTimer;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final RatingDialogFragment owner;

    public ActionClickListener(RatingDialogFragment ratingDialogFragment, int i) {
        this.type = i;
        this.owner = ratingDialogFragment;
    }

    // 0: close icon, 1: submit, 2: update, any other: remove.
    @Override
    public final void onClick(View view) {
        // Submit and update both call submitRating(true), so they send the same save request; type
        // 3, as the owner wires it, falls to default and calls submitRating(false) to remove.
        int i = this.type;
        RatingDialogFragment owner = this.owner;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Dismissal is delayed by 100 ms through a new Timer, so DismissSheetTask runs on
                // that Timer's background thread rather than on the click's thread.
                OneShotTimer.schedule(new DismissSheetTask(owner, false, 1), 100L);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.submitRating(true);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.submitRating(true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.submitRating(false);
                return;
            }
        }
    }
}
