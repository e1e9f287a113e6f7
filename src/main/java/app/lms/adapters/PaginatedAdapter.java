/*
 * Base adapter for lists loaded a page at a time. Subclasses supply the content count, content
 * view type, holder creation and binding. This class appends one progress footer row while
 * showFooter is true. The constructor attaches an EndlessScrollListener, which writes
 * totalItemCount, lastVisiblePosition and loading directly and calls the PagingCallback.
 * setLoading toggles the footer and redraws the whole list.
 */
package app.lms.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaginatedAdapter extends RecyclerView.Adapter {

    /**
     * Prevents adding a second scroll listener when attachScrollListener is called again.
     */
    public boolean attached;
    public int totalItemCount;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    public final int loadThreshold = 2;
    /**
     * Set by the scroll listener when it requests a page; while true, no further requests are
     * made.
     */
    public boolean loading;
    /**
     * May be null, in which case the scroll listener never requests a page.
     */
    public final PagingCallback listener;
    public boolean showFooter;
    public int lastVisiblePosition;

    public PaginatedAdapter(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, PagingCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        this.listener = listener;
        this.attachScrollListener(recyclerView, swipeRefreshLayout);
    }

    public final void attachScrollListener(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        // Only a LinearLayoutManager is accepted, because the scroll listener casts to it. If no
        // layout manager is set yet at construction, nothing is attached and this method must be
        // called again later.
        if (!this.attached && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new EndlessScrollListener(this, swipeRefreshLayout));
            this.attached = true;
        }
    }

    public abstract int getContentViewType();

    public abstract int getContentCount();

    @Override
    public final int getItemCount() {
        // Example: 10 content rows with the footer on gives 11 rows, and the footer sits at
        // position 10.
        return this.showFooter ? this.getContentCount() + 1 : this.getContentCount();
    }

    // View type 0 is the progress footer shown after the content
    @Override
    public final int getItemViewType(int position) {
        // Footer rows use view type 0, so a subclass's content view type must differ from 0 or its
        // rows would be created as progress footers.
        return this.showFooter && position == this.getContentCount() ? 0 : this.getContentViewType();
    }

    /**
     * Only toggles the footer flag; the loading field used by the scroll listener is left
     * unchanged.
     */
    public final void setLoading(boolean status) {
        this.showFooter = status;
        // A full refresh is used because the row count changes by one when the footer appears or
        // disappears.
        this.notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The footer has no data, so only content holders are passed on for binding.
        if (!(holder instanceof ProgressViewHolder)) {
            this.onBindContentViewHolder(holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return viewType == 0 ? new ProgressViewHolder(parent) : this.createContentViewHolder(parent);
    }
}
