/*
 * Holds view references for two different toolbar layouts in one class, with a variant field
 * recording which constructor ran: the first constructor sets variant 1 and the second sets
 * variant 0. The two layouts put different widget types behind the same field name, so most fields
 * are typed as the common supertypes View or ViewGroup, and callers must cast to the concrete type
 * that matches the variant. getRoot returns the shared ConstraintLayout root whichever variant was
 * built.
 */
package app.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.LayoutBinding;

/**
 * Both constructors assign every field, so construction alone leaves no field unset. Only the
 * runtime type behind each View or ViewGroup field depends on variant.
 */
public final class ToolbarBinding implements LayoutBinding {
    // Tells which of the layouts this binding was built from
    public final int variant;
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final View firstView;
    public final View secondView;
    public final CardView firstCard;
    public final CardView secondCard;
    public final View thirdView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    /**
     * firstGroup holds a LinearLayoutCompat in variant 1 and a CardView in variant 0, which is why
     * it is typed only as ViewGroup. Casting it without checking variant can throw
     * ClassCastException.
     */
    public final ViewGroup firstGroup;
    public final View fourthView;
    public final RelativeLayout header;
    public final ViewGroup secondGroup;
    public final ViewGroup thirdGroup;
    public final ViewGroup fourthGroup;
    /**
     * fifthView is an AppBarLayout in variant 1 but an AppCompatTextView in variant 0, so even
     * TextView methods need a variant check before the cast.
     */
    public final View fifthView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final WebView webView;
    public final View sixthView;

    /**
     * Builds variant 1. Here the first two Views are MaterialButtons and thirdView is an EditText.
     * The groups are a LinearLayoutCompat, two RecyclerViews and a FrameLayout, and sixthView is a
     * second WebView.
     */
    public ToolbarBinding(
        final ConstraintLayout root,
        final FrameLayout frameContainer,
        final MaterialButton firstView,
        final MaterialButton secondView,
        final CardView firstCard,
        final CardView secondCard,
        final EditText thirdView,
        final ImageView firstImage,
        final ImageView secondImage,
        final ImageView thirdImage,
        final ImageView fourthImage,
        final LinearLayoutCompat firstGroup,
        final LinearLayoutCompat fourthView,
        final RelativeLayout header,
        final RecyclerView secondGroup,
        final RecyclerView thirdGroup,
        final FrameLayout fourthGroup,
        final AppBarLayout fifthView,
        final Toolbar toolbar,
        final TextView titleText,
        final TextView subtitleText,
        final WebView webView,
        final WebView sixthView
    ) {
        this.variant = 1;
        this.root = root;
        this.frameContainer = frameContainer;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdView = thirdView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstGroup = firstGroup;
        this.fourthView = fourthView;
        this.header = header;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.fifthView = fifthView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
        this.sixthView = sixthView;
    }

    /**
     * The switch has only a default branch, so both variants return the same ConstraintLayout
     * root.
     */
    @Override
    public final View getRoot() {
        int variant = this.variant;
        ConstraintLayout root = this.root;
        switch (variant) {
            default:
                return root;
        }
    }

    /**
     * Builds variant 0 from a layout with a FloatingActionButton, three CardView and ImageView
     * pairs, a SearchView in fourthGroup and two LinearLayouts. Its parameter order differs from
     * the other constructor, so the two signatures do not line up position by position.
     */
    public ToolbarBinding(
        final ConstraintLayout root,
        final FloatingActionButton secondView,
        final TextView titleText,
        final ConstraintLayout firstView,
        final CardView firstCard,
        final ImageView firstImage,
        final CardView secondCard,
        final ImageView secondImage,
        final CardView thirdView,
        final ImageView thirdImage,
        final CardView firstGroup,
        final ImageView fourthImage,
        final RelativeLayout header,
        final LinearLayout secondGroup,
        final SearchView fourthGroup,
        final FrameLayout frameContainer,
        final ImageView fourthView,
        final Toolbar toolbar,
        final LinearLayout thirdGroup,
        final AppCompatTextView fifthView,
        final AppCompatTextView subtitleText,
        final AppCompatTextView sixthView,
        final WebView webView
    ) {
        // Marks this instance as variant 0, the value that tells which concrete types sit behind
        // the View and ViewGroup fields.
        this.variant = 0;
        this.root = root;
        this.secondView = secondView;
        this.titleText = titleText;
        this.firstView = firstView;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.thirdView = thirdView;
        this.thirdImage = thirdImage;
        this.firstGroup = firstGroup;
        this.fourthImage = fourthImage;
        this.header = header;
        this.secondGroup = secondGroup;
        this.fourthGroup = fourthGroup;
        this.frameContainer = frameContainer;
        this.fourthView = fourthView;
        this.toolbar = toolbar;
        this.thirdGroup = thirdGroup;
        this.fifthView = fifthView;
        this.subtitleText = subtitleText;
        this.sixthView = sixthView;
        this.webView = webView;
    }
}
