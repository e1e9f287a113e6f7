/*
 * Callback a PaginatedAdapter's scroll listener calls when the list nears its end, so the screen
 * can request the next page.
 */
package app.lms.adapters;

public interface PagingCallback {
    public void onLoadMore();
}
