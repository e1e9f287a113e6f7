/*
 * Receives a page of content search results for SearchResultActivity. The first page, or a reload,
 * replaces searchResults and builds a search-mode NotesListAdapter over it; a further page is added
 * and the adapter notified. The footer, and with it the asking for more, stays on while fewer
 * results are held than the server's TotalRecords. No result at all shows the empty view. A failure
 * stops the spinners and shows the message in a dialog.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.SearchResultActivity;
import com.alrevia.kipslms.models.responses.search.SearchContent;
import com.alrevia.kipslms.models.responses.search.SearchParent;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.lms.adapters.NotesListAdapter;
import refresh.SwipeRefreshHelper;

public final class SearchResultCallback implements ApiCallback {
    public final SearchResultActivity activity;

    public SearchResultCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        SearchParent response = (SearchParent) data;
        List<SearchContent> page = response.getSearchContent() != null ? response.getSearchContent() : new ArrayList<SearchContent>();
        SwipeRefreshHelper swipeRefreshHelper = activity.swipeRefreshHelper;
        if (activity.isRefresh || !activity.isLoadMore || activity.searchResults == null || activity.adapter == null) {
            activity.searchResults = new ArrayList<>(page);
            // The scroll listener of an earlier adapter would keep asking for its own next pages.
            swipeRefreshHelper.recyclerView.clearOnScrollListeners();
            // The holder is both the load-more listener and what PositionClickListener 0 reads
            // back to reach this screen.
            NotesListAdapter adapter = new NotesListAdapter(activity.searchResults, swipeRefreshHelper.recyclerView,
                    swipeRefreshHelper.swipeRefreshLayout, new SearchResultActivityHolder(activity));
            adapter.deletedItemListener = new SearchResultActivityHolder(activity);
            activity.adapter = adapter;
            swipeRefreshHelper.recyclerView.setAdapter(adapter);
            swipeRefreshHelper.attach(activity);
        } else {
            activity.searchResults.addAll(page);
            activity.adapter.notifyDataSetChanged();
            activity.adapter.loading = false;
        }
        activity.isRefresh = false;
        activity.isLoadMore = false;
        Integer totalRecords = response.getTotalRecords();
        // For example, 23 results arrive as pages of 10, 10 and 3; the footer goes after the third.
        activity.adapter.setLoading(!page.isEmpty() && totalRecords != null && activity.searchResults.size() < totalRecords);
        if (activity.searchResults.isEmpty()) {
            swipeRefreshHelper.showEmpty();
        }
        swipeRefreshHelper.setRefreshing(false);
    }

    @Override
    public final void onFailure(String message) {
        activity.isLoadMore = false;
        if (activity.adapter != null) {
            activity.adapter.setLoading(false);
        }
        activity.swipeRefreshHelper.setRefreshing(false);
        new MessageDialog(activity, message, 2, null).show();
    }
}
