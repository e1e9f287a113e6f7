/*
 * Holds direct references to the views of one inflated screen layout, so callers reach each widget
 * through a named final field instead of looking it up again. Every reference is handed in once
 * through the constructor and never reassigned, and getRoot exposes the top ConstraintLayout that
 * the LayoutBinding contract asks for.
 */
package app.layout.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

/**
 * The object cannot change after it is built: all eighteen fields are final and only the single
 * constructor sets them, so one instance describes exactly one inflation of the layout.
 */
public final class FeedBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final MaterialButton actionButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayoutCompat firstList;
    public final LinearLayoutCompat secondList;
    public final RelativeLayout header;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final FrameLayout footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final WebView firstWebView;
    public final WebView secondWebView;

    /**
     * Views arrive in the same order as the fields are declared. The arguments are positional and
     * several share a type (two CardViews, three ImageViews, two WebViews), so swapping two of the
     * same type still compiles but wires the wrong widget. Nothing here checks for null.
     */
    public FeedBinding(
        final ConstraintLayout root,
        final FrameLayout frameContainer,
        final MaterialButton actionButton,
        final CardView firstCard,
        final CardView secondCard,
        final ImageView firstImage,
        final ImageView secondImage,
        final ImageView thirdImage,
        final LinearLayoutCompat firstList,
        final LinearLayoutCompat secondList,
        final RelativeLayout header,
        final RecyclerView firstRecycler,
        final RecyclerView secondRecycler,
        final FrameLayout footer,
        final TextView titleText,
        final TextView subtitleText,
        final WebView firstWebView,
        final WebView secondWebView
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.header = header;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    /**
     * Returns the same ConstraintLayout that was passed as root, typed as View to satisfy
     * LayoutBinding; callers that need ConstraintLayout methods read the root field instead.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
