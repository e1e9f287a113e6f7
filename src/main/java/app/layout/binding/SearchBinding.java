/*
 * Holds direct references to every widget of one search-style screen: a toolbar with its icon, a
 * SearchView and an EditText, three RecyclerViews, cards, images and a run of text labels. The
 * constructor receives all thirty-three views at once and stores them in final fields, so the
 * binding cannot be pointed at other views later. getRoot hands back the ConstraintLayout root for
 * the LayoutBinding contract.
 */
package app.layout.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

/**
 * All fields are public and final, so code using this binding reads widgets directly. Any change
 * to the layout's views means changing the field list, the constructor parameters and the
 * assignments together, and keeping all three in the same order.
 */
public final class SearchBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final EditText searchInput;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final AppCompatImageView toolbarIcon;
    public final LinearLayoutCompat firstList;
    public final LinearLayoutCompat secondList;
    public final LinearLayoutCompat thirdList;
    public final LinearLayoutCompat fourthList;
    public final RelativeLayout header;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView sixthLabel;
    public final AppCompatTextView seventhLabel;
    public final AppCompatTextView eighthLabel;
    public final AppCompatTextView ninthLabel;
    /**
     * tenthLabel is declared as a plain TextView, unlike the AppCompatTextView labels around it,
     * so only TextView methods are available through it without a cast.
     */
    public final TextView tenthLabel;
    public final AppCompatTextView eleventhLabel;
    public final WebView webView;

    /**
     * Parameters are positional, and eleven of them are text labels of nearly the same type. The
     * order here must therefore match the order used by whatever builds the binding: a mismatch
     * compiles and silently swaps which label gets which text. No argument is checked for null.
     */
    public SearchBinding(
        final ConstraintLayout root,
        final TextView titleText,
        final MaterialButton actionButton,
        final CardView firstCard,
        final CardView secondCard,
        final CardView thirdCard,
        final EditText searchInput,
        final ImageView firstImage,
        final ImageView secondImage,
        final ImageView thirdImage,
        final AppCompatImageView toolbarIcon,
        final LinearLayoutCompat firstList,
        final LinearLayoutCompat secondList,
        final LinearLayoutCompat thirdList,
        final LinearLayoutCompat fourthList,
        final RelativeLayout header,
        final RecyclerView firstRecycler,
        final RecyclerView secondRecycler,
        final RecyclerView thirdRecycler,
        final SearchView searchView,
        final Toolbar toolbar,
        final AppCompatTextView firstLabel,
        final AppCompatTextView secondLabel,
        final AppCompatTextView thirdLabel,
        final AppCompatTextView fourthLabel,
        final AppCompatTextView fifthLabel,
        final AppCompatTextView sixthLabel,
        final AppCompatTextView seventhLabel,
        final AppCompatTextView eighthLabel,
        final AppCompatTextView ninthLabel,
        final TextView tenthLabel,
        final AppCompatTextView eleventhLabel,
        final WebView webView
    ) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.searchInput = searchInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.toolbarIcon = toolbarIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.header = header;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.webView = webView;
    }

    /**
     * Returns root unchanged; because the return type is View, callers that need ConstraintLayout
     * methods should use the root field instead.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
