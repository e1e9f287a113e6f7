/*
 * Holds view references for three different form layouts and records in variant which constructor
 * built it. Variant 2 has a ConstraintLayout root with linear layouts, icons and TextViews.
 * Variant 0 has a ConstraintLayout root with cards, a RecyclerView, a SearchView and a
 * StyledPlayerView. Variant 1 has a CoordinatorLayout root with an app bar, text input fields and
 * radio buttons. Because one field name points at different widget types across variants, fields
 * are declared as View, ViewGroup or TextView and callers cast according to variant. getRoot and
 * getConstraintRoot both branch on variant to return root with the matching type.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.LayoutBinding;

public final class FormBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    /**
     * root is typed ViewGroup because variants 0 and 2 store a ConstraintLayout while variant 1
     * stores a CoordinatorLayout. The concrete type can only be recovered through variant.
     */
    public final ViewGroup root;
    public final ViewGroup firstLayout;
    public final View secondLayout;
    public final ViewGroup thirdLayout;
    public final View fourthLayout;
    public final View fifthLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;
    public final View fourthPanel;
    public final View fifthPanel;
    public final View sixthPanel;
    public final TextView titleText;
    public final View firstField;
    public final View secondField;
    public final View thirdField;
    /**
     * nameInput and emailInput keep their names in every variant. nameInput holds a TextView in
     * variant 2 and a Toolbar in variants 0 and 1, while emailInput is always some TextView, which
     * is why only emailInput is typed TextView.
     */
    public final View nameInput;
    public final TextView emailInput;
    public final View fourthField;
    public final View fifthField;
    /**
     * sixthField is a ViewGroup in every variant: it holds a LinearLayout, a StyledPlayerView or a
     * TextInputLayout, depending on which constructor ran.
     */
    public final ViewGroup sixthField;

    /**
     * Builds variant 2, the only constructor that sets that value. Here the five Layouts and three
     * of the panels are plain linear layouts, the first three panels are ImageViews, and all the
     * fields are TextViews.
     */
    public FormBinding(
        final ConstraintLayout root,
        final LinearLayout firstLayout,
        final LinearLayout secondLayout,
        final LinearLayoutCompat thirdLayout,
        final LinearLayout fourthLayout,
        final LinearLayout fifthLayout,
        final ImageView firstIcon,
        final ImageView secondIcon,
        final ImageView thirdIcon,
        final ImageView fourthIcon,
        final ImageView fifthIcon,
        final ImageView firstPanel,
        final ImageView secondPanel,
        final ImageView thirdPanel,
        final LinearLayout fourthPanel,
        final LinearLayout fifthPanel,
        final LinearLayout sixthPanel,
        final TextView titleText,
        final TextView firstField,
        final TextView secondField,
        final TextView thirdField,
        final TextView nameInput,
        final TextView emailInput,
        final TextView fourthField,
        final TextView fifthField,
        final LinearLayout sixthField
    ) {
        this.variant = 2;
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.titleText = titleText;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
    }

    /**
     * Performs the same cast on every branch, so the result depends only on root's real type.
     * Precondition: variant is 0 or 2, because a variant 1 root is a CoordinatorLayout and cannot
     * be cast to ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Chooses the return path by variant. Variant 0 and any unrecognised value go through
        // getConstraintRoot, while variant 1 casts root to CoordinatorLayout directly, so
        // getConstraintRoot is never called for the CoordinatorLayout variant. For example, an
        // instance from the TextInputLayout constructor has variant 1 and returns its
        // CoordinatorLayout here.
        switch (this.variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (CoordinatorLayout) this.root;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Builds variant 0. Its parameter order follows this layout rather than the field order:
     * fourthLayout, a FloatingActionButton, comes second, and firstField is a RecyclerView.
     * Callers must match this signature exactly.
     */
    public FormBinding(
        final ConstraintLayout root,
        final FloatingActionButton fourthLayout,
        final TextView titleText,
        final ConstraintLayout thirdLayout,
        final LinearLayout firstLayout,
        final CardView fifthLayout,
        final ImageView firstIcon,
        final CardView thirdPanel,
        final ImageView secondIcon,
        final CardView fourthPanel,
        final ImageView thirdIcon,
        final RelativeLayout sixthPanel,
        final RecyclerView firstField,
        final SearchView secondField,
        final ImageView fourthIcon,
        final FrameLayout thirdField,
        final ImageView fifthIcon,
        final ImageView firstPanel,
        final Toolbar nameInput,
        final LinearLayout secondLayout,
        final AppCompatTextView emailInput,
        final AppCompatTextView fourthField,
        final AppCompatTextView fifthField,
        final StyledPlayerView sixthField,
        final CardView fifthPanel,
        final ImageView secondPanel
    ) {
        this.variant = 0;
        this.root = root;
        this.fourthLayout = fourthLayout;
        this.titleText = titleText;
        this.thirdLayout = thirdLayout;
        this.firstLayout = firstLayout;
        this.fifthLayout = fifthLayout;
        this.firstIcon = firstIcon;
        this.thirdPanel = thirdPanel;
        this.secondIcon = secondIcon;
        this.fourthPanel = fourthPanel;
        this.thirdIcon = thirdIcon;
        this.sixthPanel = sixthPanel;
        this.firstField = firstField;
        this.secondField = secondField;
        this.fourthIcon = fourthIcon;
        this.thirdField = thirdField;
        this.fifthIcon = fifthIcon;
        this.firstPanel = firstPanel;
        this.nameInput = nameInput;
        this.secondLayout = secondLayout;
        this.emailInput = emailInput;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.fifthPanel = fifthPanel;
        this.secondPanel = secondPanel;
    }

    /**
     * Builds variant 1 on a CoordinatorLayout. The five TextInputEditText arguments land in
     * secondLayout, fifthLayout, thirdPanel, fourthPanel and fifthPanel, and the six
     * TextInputLayouts fill firstField through sixthField.
     */
    public FormBinding(
        final CoordinatorLayout root,
        final AppBarLayout thirdLayout,
        final TextView titleText,
        final MaterialButton fourthLayout,
        final CollapsingToolbarLayout firstLayout,
        final TextInputEditText secondLayout,
        final TextInputEditText fifthLayout,
        final TextInputEditText thirdPanel,
        final TextInputEditText fourthPanel,
        final TextInputEditText fifthPanel,
        final AppCompatAutoCompleteTextView firstPanel,
        final ImageView firstIcon,
        final ImageView secondIcon,
        final ImageView thirdIcon,
        final ImageView fourthIcon,
        final RadioButton secondPanel,
        final RadioButton sixthPanel,
        final ImageView fifthIcon,
        final TextInputLayout firstField,
        final TextInputLayout secondField,
        final TextInputLayout thirdField,
        final TextInputLayout fourthField,
        final TextInputLayout fifthField,
        final TextInputLayout sixthField,
        final Toolbar nameInput,
        final AppCompatTextView emailInput
    ) {
        // Variant 1 is the only value that getRoot maps to a CoordinatorLayout, so it must stay
        // paired with this constructor's CoordinatorLayout root.
        this.variant = 1;
        this.root = root;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.fourthLayout = fourthLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.fifthLayout = fifthLayout;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.firstPanel = firstPanel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondPanel = secondPanel;
        this.sixthPanel = sixthPanel;
        this.fifthIcon = fifthIcon;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
    }
}
