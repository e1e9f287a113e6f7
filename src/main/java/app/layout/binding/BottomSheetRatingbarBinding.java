/*
 * Holds direct references to the rating sheet (bottom_sheet_ratingbar, variant 2): the remove,
 * submit and update buttons, the review EditText, the close icon, the star bar, the rating value
 * and characters-left texts, and the layout that holds the update button. The views are handed in
 * once and kept in final fields, and getRoot returns the LinearLayoutCompat root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.alrevia.kipslms.ratingBar.CustomRatingBar;
import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

public final class BottomSheetRatingbarBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final LinearLayoutCompat root;
    public final MaterialButton removeButton;
    public final MaterialButton submitButton;
    public final MaterialButton updateButton;
    public final EditText feedbackInput;
    public final ImageView closeIcon;
    public final CustomRatingBar ratingBar;
    public final TextView ratingValueText;
    public final TextView charactersCountText;
    public final LinearLayoutCompat updateButtonLayout;

    public BottomSheetRatingbarBinding(
        final LinearLayoutCompat root,
        final MaterialButton removeButton,
        final MaterialButton submitButton,
        final MaterialButton updateButton,
        final EditText feedbackInput,
        final ImageView closeIcon,
        final CustomRatingBar ratingBar,
        final TextView ratingValueText,
        final TextView charactersCountText,
        final LinearLayoutCompat updateButtonLayout,
        final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.removeButton = removeButton;
        this.submitButton = submitButton;
        this.updateButton = updateButton;
        this.feedbackInput = feedbackInput;
        this.closeIcon = closeIcon;
        this.ratingBar = ratingBar;
        this.ratingValueText = ratingValueText;
        this.charactersCountText = charactersCountText;
        this.updateButtonLayout = updateButtonLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
