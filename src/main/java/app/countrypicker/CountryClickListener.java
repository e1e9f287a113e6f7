/*
 * Click handler bound to one row position of a CountryAdapter. It reads the country at that index
 * from the adapter's current filtered list and may store its ISO code in SharedPreferences. It
 * then sets the country on the picker, hides the keyboard and dismisses the dialog.
 */
package app.countrypicker;

import android.view.View;

import com.hbb20.CountryCodePicker;

public final class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter owner;
    public final int position;

    public CountryClickListener(CountryAdapter countryAdapter, int i) {
        this.owner = countryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {

        CountryAdapter countryAdapter = this.owner;
        int i = this.position;

        // The position is checked against the current list size because a new search filter may
        // have replaced filteredCountries since the row was bound. An out-of-range position
        // selects nothing and leaves the dialog open.
        if (countryAdapter.filteredCountries != null && countryAdapter.filteredCountries.size() > i) {

            CountryCode country = (CountryCode) countryAdapter.filteredCountries.get(i);
            String iso2 = country.isoCode;
            CountryCodePicker lambda = countryAdapter.codePicker;
            CountryCodePicker countryCodePicker = lambda.codePicker;
            if (countryCodePicker.rememberLastSelection) {
                String prefName = countryCodePicker.CCP_PREF_FILE;
                android.content.SharedPreferences dialogKeyPair2 = countryCodePicker.context.getSharedPreferences(prefName, 0);
                android.content.SharedPreferences.Editor editor = dialogKeyPair2.edit();
                editor.putString(countryCodePicker.selectionMemoryTag, iso2);
                editor.apply();
            }

            lambda.setSelectedCountry(country);
        }

        // Dismissal repeats the bounds check and also needs a non-null view and entry. So the
        // keyboard is hidden and the dialog closed only after a valid selection.
        if (view != null && countryAdapter.filteredCountries != null && countryAdapter.filteredCountries.size() > i && countryAdapter.filteredCountries.get(i) != null) {

            Object systemService = countryAdapter.context.getSystemService("input_method");
            android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) systemService;
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            countryAdapter.dialog.dismiss();
        }
    }
}
