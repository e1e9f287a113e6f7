/*
 * Holds direct references to the subscribed classes screen (fragment_subscribed_classes): the
 * swipe-refresh layout that wraps the class list. SubscribedClasses looks the views up and hands
 * them in once, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;

import app.binding.LayoutBinding;

public final class FragmentSubscribedClassesBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final MySwipeRefreshLayout swipe;

    public FragmentSubscribedClassesBinding(final ConstraintLayout root, final MySwipeRefreshLayout swipe) {
        this.root = root;
        this.swipe = swipe;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
