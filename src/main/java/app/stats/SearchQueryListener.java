/*
 * Reacts to search text by opening the search results screen when the user's feature map allows
 * it, or by showing a message dialog otherwise.
 */
package app.stats;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.SearchResultActivity;
import com.alrevia.kipslms.models.custom.UserSession;

import app.dialogs.MessageDialog;
import lifecycle.NavigationHelper;
import app.network.RequestExecutor;

import java.util.HashMap;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Context context;
    public final SearchView searchView;
    public final String query;

    public SearchQueryListener(Context context, SearchView searchView, String query) {
        super();
        this.context = context;
        this.query = query;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        if (!"".equals(text)) {
            HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
            // Feature 11 gates the search screen
            boolean searchAllowed = featureMap != null ? Boolean.TRUE.equals(RequestExecutor.checkFeature(11, featureMap)) : false;

            Context context = this.context;
            if (searchAllowed) {
                NavigationHelper.startSearchResult(context, String.valueOf(text), this.query);
                this.searchView.setFocusable(false);
                this.searchView.clearFocus();
            } else {
                // Without access, the current_package string is shown in a MessageDialog instead.
                String message = context.getString(R.string.current_package);
                new MessageDialog(context, message, 3, null).show();
            }
        }

        return false;
    }
}
