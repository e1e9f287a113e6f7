/*
 * Drives a list screen built from a MySwipeRefreshLayout with a RecyclerView inside and a
 * ViewAnimator that switches between the list and an empty-state view. It finds the list and the
 * animator from the swipe layout, turns the refresh spinner on and off, and shows either the list
 * or the empty-state view: at once through showEmpty and update, and after every change of the
 * list's rows once attach has run.
 */
package refresh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;

import java.util.Timer;

import app.bottomsheet.DelayedActionTask;

public final class SwipeRefreshHelper {
    public final MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * The first RecyclerView inside the swipe layout.
     */
    public final RecyclerView recyclerView;
    /**
     * One of its two children is the list or holds it (the swipe layout, when the animator is
     * around it); the other is the empty-state view.
     */
    public final ViewAnimator viewAnimator;

    public SwipeRefreshHelper(MySwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = (RecyclerView) findFirst(swipeRefreshLayout, RecyclerView.class);
        this.viewAnimator = findAnimator(swipeRefreshLayout);
    }

    /**
     * The animator may sit inside the swipe layout or around it; the nearer one inside is taken
     * first.
     */
    private static ViewAnimator findAnimator(ViewGroup swipeRefreshLayout) {
        View inside = findFirst(swipeRefreshLayout, ViewAnimator.class);
        if (inside != null) {
            return (ViewAnimator) inside;
        }
        ViewParent parent = swipeRefreshLayout.getParent();
        while (!(parent instanceof ViewAnimator)) {
            parent = parent.getParent();
        }
        return (ViewAnimator) parent;
    }

    /**
     * Depth-first search of the children of parent for a view of the given class.
     */
    private static View findFirst(ViewGroup parent, Class<? extends View> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findFirst((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Index of the animator's child that is or holds the list.
     */
    private int listIndex() {
        View child = recyclerView;
        while (child.getParent() != viewAnimator) {
            child = (View) child.getParent();
        }
        return viewAnimator.indexOfChild(child);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void showEmpty() {
        // With two children the empty-state view is whichever one is not the list.
        viewAnimator.setDisplayedChild(listIndex() == 0 ? 1 : 0);
    }

    /**
     * Shows the list when its adapter has rows, and the empty-state view when it has none or no
     * adapter is set yet.
     */
    public void update() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            viewAnimator.setDisplayedChild(listIndex());
        }
    }

    /**
     * Watches the adapter now set on the list. After each change of its rows, a DelayedActionTask
     * runs update on the activity's UI thread 100 ms later, once the adapter has finished that
     * round of changes.
     */
    public void attach(final Activity activity) {
        final Timer timer = new Timer(true);
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                timer.schedule(new DelayedActionTask(activity, SwipeRefreshHelper.this, 2), 100L);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        update();
    }
}
