/*
 * Holds view references for layouts that keep a ConstraintLayout root and three views; variant
 * records which layout built it. Variant 8 is the notification dialog (notification_dialog:
 * firstView the OK button, secondView the message WebView, thirdView the heading). The views are
 * typed View and callers cast them. getRoot returns the root.
 */
package app.layout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBinding;

public final class CompositeBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public CompositeBinding(
        final ConstraintLayout root,
        final View firstView,
        final View secondView,
        final View thirdView,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
