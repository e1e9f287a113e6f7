/*
 * Lazily builds and caches a show/hide animator for the host's view, and reads its context from
 * the attached FastScroller, which must be set before getContext is called. getAnimator casts this
 * to FastScrollHolder, so a subclass that is not one throws ClassCastException on the first call.
 */
package app.scroller.animation;

import android.content.Context;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.alrevia.kipslms.R;

import animators.FastScrollAnimator;

/**
 * Base for views attached to a {@link FastScroller}; lazily builds the default
 * show/hide animator for the view provided by {@link FastScrollHolder}.
 */
public abstract class FastScrollHost {

    public FastScrollAnimator animator;
    public FastScroller fastScroller;

    public final FastScrollAnimator getOptionalAnimator() {
        return null;
    }

    public final Context getContext() {
        return fastScroller.getContext();
    }

    public final FastScrollAnimator getAnimator() {
        // Only the first call builds the animator; later calls return the same instance.
        if (animator == null) {
            View view = ((FastScrollHolder) this).view;
            // Pivot fractions of 1f put the pivot at the view's right and bottom edges, and 1000
            // becomes the hide animator's start delay in milliseconds.
            FastScrollAnimations animations = new FastScrollAnimations(view,
                    R.animator.fastscroll__default_show,
                    R.animator.fastscroll__default_hide,
                    1f, 1f, 1000);
            animator = new FastScrollAnimator(animations, 9);
        }
        return animator;
    }

}
