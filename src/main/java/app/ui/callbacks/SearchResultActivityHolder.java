/*
 * Holds a single SearchResultActivity reference in a final field that the constructor sets once.
 * It is also the result list's load-more listener: near the end of the list it asks for the next
 * page of results, to be added to the list.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.SearchResultActivity;

import app.lms.adapters.PagingCallback;

public final class SearchResultActivityHolder implements PagingCallback {
    public final SearchResultActivity activity;

    public SearchResultActivityHolder(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void onLoadMore() {
        activity.isLoadMore = true;
        activity.loadResults(++activity.currentPage);
    }
}
