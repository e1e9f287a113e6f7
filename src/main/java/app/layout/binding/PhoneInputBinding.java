/*
 * Holds direct references to a phone-entry screen: a country code picker, a phone EditText, three
 * TextInputLayouts and three TextInputEditTexts, icons, a toolbar and an action button. The single
 * constructor stores each view in a final field, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.binding.LayoutBinding;

public final class PhoneInputBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final EditText phoneInput;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView firstIcon;
    public final MaterialButton actionButton;
    public final ImageView secondIcon;
    public final CountryCodePicker countryPicker;
    public final LinearLayout container;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final Toolbar toolbar;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextView thirdText;

    /**
     * Takes seventeen positional arguments. The three TextInputLayouts and the three
     * TextInputEditTexts are passed as separate runs of one type each, so a swap inside a run
     * compiles unnoticed and nothing in this class detects it. No argument is checked for null.
     */
    public PhoneInputBinding(
        final ConstraintLayout root,
        final EditText phoneInput,
        final TextView firstText,
        final TextView secondText,
        final ImageView firstIcon,
        final MaterialButton actionButton,
        final ImageView secondIcon,
        final CountryCodePicker countryPicker,
        final LinearLayout container,
        final TextInputLayout firstLayout,
        final TextInputLayout secondLayout,
        final TextInputLayout thirdLayout,
        final Toolbar toolbar,
        final TextInputEditText firstInput,
        final TextInputEditText secondInput,
        final TextInputEditText thirdInput,
        final TextView thirdText
    ) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstIcon = firstIcon;
        this.actionButton = actionButton;
        this.secondIcon = secondIcon;
        this.countryPicker = countryPicker;
        this.container = container;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.thirdText = thirdText;
    }

    /**
     * Returns the ConstraintLayout root typed as View, as LayoutBinding requires; the root field
     * gives the concrete type.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
