/*
 * A pager adapter whose pages are the dialog's tabFragments, one per tab. The dialog must be
 * attached to an activity when the adapter is built, or requireNonNull throws.
 */
package app.dialogs;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Objects;

public final class TrackPagerAdapter extends FragmentStateAdapter {
    public final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog dialog) {
        super(Objects.requireNonNull(dialog.getActivity()));
        this.dialog = dialog;
    }

    /**
     * The page at position is the tab fragment stored at that index of tabFragments (keys are
     * renderer indices, kept in ascending order).
     */
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) dialog.tabFragments.valueAt(position);
    }

    @Override
    public final int getItemCount() {
        SparseArray sparseArray = dialog.tabFragments;
        Objects.requireNonNull(sparseArray);
        return sparseArray.size();
    }
}
