/*
 * The app's star rating bar. It keeps itself as the RatingBar's own change listener and passes
 * every change on twice: to the RatingBar listener a caller sets (setOnRatingBarChangeListener,
 * with the bar, the rating and whether the user set it) and to the OnRatingChangeListener set with
 * setOnRatingChangeListener (the rating alone). A drag on the stars reaches them when the finger
 * lifts; a setRating from code reaches them at once, and only when the rating really changes.
 */
package com.alrevia.kipslms.ratingBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import rating.OnRatingChangeListener;

public class CustomRatingBar extends AppCompatRatingBar implements RatingBar.OnRatingBarChangeListener {
    public RatingBar.OnRatingBarChangeListener barChangeListener;
    public OnRatingChangeListener ratingChangeListener;

    public CustomRatingBar(Context context) {
        super(context);
        super.setOnRatingBarChangeListener(this);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRatingBarChangeListener(this);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnRatingBarChangeListener(this);
    }

    @Override
    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener listener) {
        this.barChangeListener = listener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (barChangeListener != null) {
            barChangeListener.onRatingChanged(ratingBar, rating, fromUser);
        }
        // A listener that sets the rating again (the rating sheet's floor) is heard once more only
        // if that changes the rating, so it cannot loop.
        if (ratingChangeListener != null) {
            ratingChangeListener.onRatingChanged(rating);
        }
    }
}
