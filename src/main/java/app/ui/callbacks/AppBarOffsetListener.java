/*
 * Switches MainActivity's toolbar between two looks as the app bar scrolls. When the bar is fully
 * collapsed, it shows a drawable background, a blue bell and a visible secondView. Otherwise it
 * shows a flat colour, a white bell and a hidden secondView.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.MainActivity;

import app.layout.binding.SwipeListBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener{

    public int totalScrollRange;
    public final MainActivity activity;

    public AppBarOffsetListener(MainActivity activity) {
        this.activity = activity;
        // -1 marks the range as not yet read. It is filled from the AppBarLayout on the first
        // offset callback and kept after that.
        this.totalScrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (totalScrollRange == -1)
            totalScrollRange = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to minus the scroll range. With a range of 300, only an
        // offset of -300 sums to 0 and counts as collapsed.
        if ((totalScrollRange + verticalOffset) == 0) {
            SwipeListBinding swipeListBinding = activity.binding;
            Drawable drawable = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_top_bar);
            swipeListBinding.toolbar.setBackground(drawable);
            swipeListBinding.secondIcon.setImageResource(R.drawable.ic_bell_blue);
            swipeListBinding.secondView.setVisibility(View.VISIBLE);
        } else {
            SwipeListBinding swipeListBinding = activity.binding;
            int color = ContextCompat.getColor(activity.getApplicationContext(), R.color.edittext_bg_color);
            swipeListBinding.toolbar.setBackgroundColor(color);
            swipeListBinding.secondIcon.setImageResource(R.drawable.ic_bell_white);
            swipeListBinding.secondView.setVisibility(View.GONE);
        }
    }

}
