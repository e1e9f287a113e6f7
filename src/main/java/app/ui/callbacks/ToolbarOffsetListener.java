/*
 * Switches the profile toolbar between two looks as the app bar scrolls. When fully collapsed it
 * gets the blue back icon, the bg_top_bar background, the blue bell and a visible fifthIcon. At
 * any other offset it gets the white back icon, a flat background colour, the white bell and a
 * hidden fifthIcon. Every offset change reapplies one of the two looks.
 */
package app.ui.callbacks;

import android.view.View;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.ProfileActivity;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final ProfileActivity activity;
    /**
     * -1 means not yet measured. The first callback stores the total scroll range, and it is never
     * read again after that.
     */
    public int scrollRange;

    public ToolbarOffsetListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
        this.scrollRange = -1;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (this.scrollRange == -1) {
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Fully collapsed app bar
        if (this.scrollRange + offset == 0) {
            ProfileActivity profileActivity = this.activity;
            ActionBar supportActionBar = profileActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue_background);
            }
            ((Toolbar) profileActivity.binding.nameInput).setBackground(
                    ContextCompat.getDrawable(profileActivity.getApplicationContext(), R.drawable.bg_top_bar));
            profileActivity.binding.thirdIcon.setImageResource(R.drawable.ic_bell_blue);
            profileActivity.binding.fifthIcon.setVisibility(View.VISIBLE);
            return;
        }
        ProfileActivity profileActivity2 = this.activity;
        ActionBar supportActionBar2 = profileActivity2.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_back_white);
        }
        ((Toolbar) profileActivity2.binding.nameInput).setBackgroundColor(
                ContextCompat.getColor(profileActivity2.getApplicationContext(), R.color.edittext_bg_color));
        profileActivity2.binding.thirdIcon.setImageResource(R.drawable.ic_bell_white);
        profileActivity2.binding.fifthIcon.setVisibility(View.GONE);
    }
}
