/*
 * Pairs a themed dialog titled with titleResId with a view holding a tab layout, a pager, and
 * cancel and OK buttons. tabFragments, keyed by renderer index, sets the pager's page count and is
 * read by TrackOverrideListener. OK runs positiveListener before dismissing. Every dismissal ends
 * in dismissListener. titleResId and dismissListener must be set before the dialog is created and
 * dismissed.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alrevia.kipslms.R;

import java.util.ArrayList;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * Allows a user to select a track from one of the available track groups.
 */
public final class TrackSelectionDialog extends DialogFragment {

    public static final int DEFAULT_TAB = 0;

    public androidx.fragment.app.g_2 binding;

    /**
     * Maps renderer index to TrackSelectionFragment. A missing key means that renderer gets no
     * fragment and no override.
     */
    public final SparseArray tabFragments = new SparseArray<>();

    public final ArrayList tabList = new ArrayList<>();

    /**
     * Read in onCreateDialog, so it must be set before the dialog is created.
     */
    public int titleResId;

    /**
     * Optional, because DialogButtonListener checks it for null before calling it.
     */
    public DialogInterface.OnClickListener positiveListener;

    /**
     * Required, because onDismiss calls requireNonNull on it and throws if it was never set.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(titleResId);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_selection_dialog, null, false);
        // missingId follows each lookup, so the exception below names the first view the layout
        // lacks.
        int missingId = R.id.track_selection_dialog_cancel_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.track_selection_dialog_cancel_button);
        if (cancelButton != null) {
            missingId = R.id.track_selection_dialog_ok_button;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.track_selection_dialog_ok_button);
            if (okButton != null) {
                missingId = R.id.track_selection_dialog_tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.track_selection_dialog_tab_layout);
                if (tabLayout != null) {
                    missingId = R.id.track_selection_dialog_view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.track_selection_dialog_view_pager);
                    if (viewPager != null) {
                        final androidx.fragment.app.g_2 binding = new androidx.fragment.app.g_2((LinearLayout) view, cancelButton, okButton, tabLayout, viewPager, 6);

                        // Kept on the fragment so its views stay reachable after this method
                        // returns. Cancel gets action 0 and OK gets action 1.
                        this.binding = binding;

                        ((Button) binding.s).setOnClickListener(new DialogButtonListener(this, 0));
                        ((Button) binding.t).setOnClickListener(new DialogButtonListener(this, 1));
                        ((ViewPager2) binding.v).setAdapter(new TrackPagerAdapter(this));

                        // The root LinearLayout becomes the fragment's view.
                        return (LinearLayout) binding.r;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The superclass dismissal runs before the listener is told.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        Objects.requireNonNull(dismissListener);
        dismissListener.onDismiss(dialog);
    }
}
