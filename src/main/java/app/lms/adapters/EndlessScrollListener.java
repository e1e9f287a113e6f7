/*
 * Drives page loading for a PaginatedAdapter. On every scroll event it copies the layout manager's
 * item count and last visible position into the adapter's public fields. Once the end is close
 * enough, it calls the adapter's PagingCallback and marks the adapter as loading. It also enables
 * the SwipeRefreshLayout only while the first row is fully visible.
 */
package app.lms.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final PaginatedAdapter adapter;
    public final SwipeRefreshLayout refreshLayout;

    public EndlessScrollListener(PaginatedAdapter adapter, SwipeRefreshLayout refreshLayout) {
        super();
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes a LinearLayoutManager; PaginatedAdapter attaches this listener only
        // when that holds.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        this.adapter.totalItemCount = layoutManager.getItemCount();
        this.adapter.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 rows and a threshold of 2, a request fires once the last visible
        // position reaches 18, because 20 <= 18 + 2. The footer must be shown, no load may be
        // running, and a callback must exist.
        if (this.adapter.showFooter && !this.adapter.loading && this.adapter.totalItemCount <= this.adapter.lastVisiblePosition + this.adapter.loadThreshold && this.adapter.listener != null) {
            PagingCallback callback = this.adapter.listener;
            Intrinsics.checkNotNull(callback);
            callback.onLoadMore();
            // Setting loading stops repeated loadMore calls on later scroll events; this listener
            // never clears it.
            this.adapter.loading = true;
        }
        // Pull-to-refresh only when the list is scrolled to the top
        boolean atTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        this.refreshLayout.setEnabled(atTop);
    }
}
