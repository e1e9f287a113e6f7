/*
 * Hides the target view once an animation runs to completion. A cancel sets a flag, so the end
 * callback that Android sends after the cancel leaves the view visible.
 */
package app.scroller.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the view invisible when the animation ends, unless it was cancelled.
 */
public final class HideOnEndListener extends AnimatorListenerAdapter {

    public boolean cancelled;
    public final View view;

    public HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!cancelled) {
            view.setVisibility(View.INVISIBLE);
        }
        // Resetting the flag lets the next uncancelled run of the same animator hide the view
        // again.
        cancelled = false;
    }

}
