/*
 * Holds direct references to the verification screen (activity_verification): the title, the
 * profile picture and user name, the details text, the OTP entry with its six digits, countdown
 * and resend text, the submit button, and the success text and button shown once an e-mail
 * address is verified. inflate and bind look the views up by id and fail with the name of the
 * first one missing; getRoot returns the LinearLayout root.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.alrevia.kipslms.R;
import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

/**
 * Every view is fixed when the binding is built, so a new inflation needs a new binding; the
 * fields follow the alphabetical order of their ids, and bind looks them up in that same order.
 */
public final class VerificationBinding implements LayoutBinding {
    /**
     * Private and exposed through getRoot; the cast in bind requires the layout's root to be a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Each public field is non-null in any instance, since only bind builds one and it returns
     * only after every lookup succeeds.
     */
    public final LinearLayout detailsLayout;
    public final TextView detailsText;
    public final LinearLayout inputLayout;
    /**
     * The six digit boxes are separate fields, not an array, so code that handles every digit must
     * name otpDigit1 to otpDigit6 one by one; their numbers follow the ids otp_digit1 to
     * otp_digit6.
     */
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final EditText otpDigit5;
    public final EditText otpDigit6;
    public final TextView otpLabel;
    public final LinearLayout otpLayout;
    public final ImageView profileImage;
    public final TextView resendOtpText;
    /**
     * submitButton and successButton share the MaterialButton type, as many of the TextViews share
     * theirs, so only their ids tell them apart.
     */
    public final MaterialButton submitButton;
    public final MaterialButton successButton;
    public final TextView successText;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final TextView titleText;
    public final TextView userNameText;

    /**
     * Private, so no instance can hold a null view; it takes twenty-one arguments, several of the
     * same type, so reordering them here or in bind would still compile and silently swap views.
     */
    private VerificationBinding(
        final LinearLayout rootView,
        final LinearLayout detailsLayout,
        final TextView detailsText,
        final LinearLayout inputLayout,
        final EditText otpDigit1,
        final EditText otpDigit2,
        final EditText otpDigit3,
        final EditText otpDigit4,
        final EditText otpDigit5,
        final EditText otpDigit6,
        final TextView otpLabel,
        final LinearLayout otpLayout,
        final ImageView profileImage,
        final TextView resendOtpText,
        final MaterialButton submitButton,
        final MaterialButton successButton,
        final TextView successText,
        final LinearLayout timerLayout,
        final TextView timerText,
        final TextView titleText,
        final TextView userNameText
    ) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.inputLayout = inputLayout;
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.otpDigit5 = otpDigit5;
        this.otpDigit6 = otpDigit6;
        this.otpLabel = otpLabel;
        this.otpLayout = otpLayout;
        this.profileImage = profileImage;
        this.resendOtpText = resendOtpText;
        this.submitButton = submitButton;
        this.successButton = successButton;
        this.successText = successText;
        this.timerLayout = timerLayout;
        this.timerText = timerText;
        this.titleText = titleText;
        this.userNameText = userNameText;
    }

    /**
     * Returns the same LinearLayout on every call, with a covariant type so callers need no cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; with
     * false, parent may be null.
     */
    public static VerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, not parent, while a
        // given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps root as the layout's root while attaching it just as
            // inflate would have.
            parent.addView(root);
        }
        // A missing view throws from here, possibly after root has already been added to parent.
        return bind(root);
    }

    /**
     * Searches below rootView for each id in turn, and the first null stops the search.
     */
    public static VerificationBinding bind(View rootView) {
        // id follows each lookup, so the exception names the first view the layout lacks.
        int id;
        // Breaking out of this labelled block skips the return and reaches the exception with id
        // still holding the failed lookup.
        missingId: {
            // Lookups run alphabetically by id, not in on-screen order, so with both timer_text
            // and otp_digit3 missing the message names otp_digit3.
            id = R.id.details_layout;
            // findChildViewById returns null when no view under the root holds the id, and also
            // when rootView is not a ViewGroup, in which case this first lookup already fails and
            // the message names details_layout.
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.details_text;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }
            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // Each of the six digit fields needs its own view, so a layout with only five boxes
            // fails at otp_digit6.
            id = R.id.otp_digit1;
            EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit1 == null) {
                break missingId;
            }
            id = R.id.otp_digit2;
            EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit2 == null) {
                break missingId;
            }
            id = R.id.otp_digit3;
            EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit3 == null) {
                break missingId;
            }
            id = R.id.otp_digit4;
            EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit4 == null) {
                break missingId;
            }
            id = R.id.otp_digit5;
            EditText otpDigit5 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit5 == null) {
                break missingId;
            }
            id = R.id.otp_digit6;
            EditText otpDigit6 = ViewBindings.findChildViewById(rootView, id);
            if (otpDigit6 == null) {
                break missingId;
            }
            id = R.id.otp_label;
            TextView otpLabel = ViewBindings.findChildViewById(rootView, id);
            if (otpLabel == null) {
                break missingId;
            }
            id = R.id.otp_layout;
            LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpLayout == null) {
                break missingId;
            }
            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.resend_otp_text;
            TextView resendOtpText = ViewBindings.findChildViewById(rootView, id);
            if (resendOtpText == null) {
                break missingId;
            }
            // The assignment checks the type, so a plain Button under submit_button throws a
            // ClassCastException here rather than returning null.
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.success_button;
            MaterialButton successButton = ViewBindings.findChildViewById(rootView, id);
            if (successButton == null) {
                break missingId;
            }
            id = R.id.success_text;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }
            id = R.id.timer_layout;
            LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }
            id = R.id.timer_text;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            // Reached only after all twenty lookups succeed; the root cast can still throw a
            // ClassCastException.
            return new VerificationBinding((LinearLayout) rootView, detailsLayout, detailsText, inputLayout, otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, otpLabel, otpLayout, profileImage, resendOtpText, submitButton, successButton, successText, timerLayout, timerText, titleText, userNameText);
        }
        // getResourceName gives the package:type/entry form, ending e.g. in id/details_layout, so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so inflate and bind declare nothing, and a layout without one of
        // these views fails at binding time, not on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
