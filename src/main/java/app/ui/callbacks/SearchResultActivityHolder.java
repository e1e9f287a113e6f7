/*
 * Holds a single SearchResultActivity reference in a final field that the constructor sets once.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.SearchResultActivity;

public final class SearchResultActivityHolder {
    public final SearchResultActivity activity;

    public SearchResultActivityHolder(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }
}
