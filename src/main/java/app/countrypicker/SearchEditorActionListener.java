/*
 * Editor action listener for the country search field. When the keyboard's search action fires, it
 * hides the soft keyboard using the CountryAdapter's context and search field, and reports the
 * event as handled.
 */
package app.countrypicker;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final CountryAdapter owner;

    public SearchEditorActionListener(CountryAdapter countryAdapter) {
        this.owner = countryAdapter;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action id 3, EditorInfo.IME_ACTION_SEARCH, is handled. Returning false for other
        // actions leaves them to the default handling.
        if (i != 3) {
            return false;
        }

        CountryAdapter countryAdapter = this.owner;
        Object systemService = countryAdapter.context.getSystemService("input_method");
        android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) systemService;
        inputMethodManager.hideSoftInputFromWindow(countryAdapter.searchEditText.getWindowToken(), 0);
        return true;

    }

}
