/*
 * Holds view references for layouts whose root wraps a single view; variant records which layout
 * built it. Variant 28 is the subjects host (fragment_subjects: a ConstraintLayout root, content
 * the FrameLayout that holds the child fragments) and variant 29 the track selection page
 * (fragment_track_selection_view: a ScrollView root, content the TrackSelectionView). root and
 * content are typed by what all variants share, and callers cast them. getRoot returns the root.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;

import app.binding.LayoutBinding;

public final class WrapperBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ViewGroup root;
    public final View content;

    public WrapperBinding(final ViewGroup root, final View content, final int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
