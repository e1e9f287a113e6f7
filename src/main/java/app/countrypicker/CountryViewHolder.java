/*
 * Row holder for the country list. It finds the name, code, flag and divider views inside a
 * RelativeLayout root and styles them from the adapter's CountryCodePicker dialog settings.
 */
package app.countrypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout root;
    public final TextView nameView;
    public final TextView codeView;
    public final ImageView flagView;
    public final LinearLayout flagHolder;
    public final View divider;

    public final CountryAdapter adapter;

    public CountryViewHolder(CountryAdapter countryAdapter, View view) {
        super(view);

        this.adapter = countryAdapter;
        this.root = (RelativeLayout) view;
        this.nameView = (TextView) this.root.findViewById(R.id.textView_countryName);
        this.codeView = (TextView) this.root.findViewById(R.id.textView_code);
        this.flagView = this.root.findViewById(R.id.image_flag);
        this.flagHolder = this.root.findViewById(R.id.linear_flag_holder);
        this.divider = (View) this.root.findViewById(R.id.preferenceDivider);

        // With a dialog text colour of 0 nothing is changed and the layout's colours stay. Any
        // other value tints both labels and the divider the same.
        if (countryAdapter.codePicker.getDialogTextColor() != 0) {
            this.nameView.setTextColor(countryAdapter.codePicker.getDialogTextColor());
            this.codeView.setTextColor(countryAdapter.codePicker.getDialogTextColor());
            this.divider.setBackgroundColor(countryAdapter.codePicker.getDialogTextColor());
        }

        // Any exception while applying the typeface is only printed, so the labels keep their
        // default typefaces and the holder is still built.
        try {
            if (countryAdapter.codePicker.getDialogTypeFace() != null) {
                // A style of -99 applies the typeface without a style argument. Any other value is
                // passed as the style to both labels.
                if (countryAdapter.codePicker.getDialogTypeFaceStyle() != -99) {
                    this.codeView.setTypeface(this.adapter.codePicker.getDialogTypeFace(), this.adapter.codePicker.getDialogTypeFaceStyle());
                    this.nameView.setTypeface(this.adapter.codePicker.getDialogTypeFace(), this.adapter.codePicker.getDialogTypeFaceStyle());

                } else {
                    this.codeView.setTypeface(this.adapter.codePicker.getDialogTypeFace());
                    this.nameView.setTypeface(this.adapter.codePicker.getDialogTypeFace());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
