/*
 * A pager adapter whose page count is the size of the dialog's tabFragments. The dialog must be
 * attached to an activity when the adapter is built, or requireNonNull throws.
 */
package app.dialogs;

import android.util.SparseArray;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Objects;

public final class TrackPagerAdapter extends FragmentStateAdapter {
    public final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog dialog) {
        super(Objects.requireNonNull(dialog.getActivity()));
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        SparseArray sparseArray = dialog.tabFragments;
        Objects.requireNonNull(sparseArray);
        return sparseArray.size();
    }
}
