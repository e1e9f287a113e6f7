/*
 * Stand-in of the meeting SDK's base dialog fragment, for building and running without the SDK: an
 * androidx DialogFragment with the SDK's show check, empty dialog, finishing and fragment manager
 * helpers.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ZMDialogFragment extends DialogFragment {

    /** Whether a dialog can be shown under the tag: the manager can commit and holds none yet. */
    public static boolean shouldShow(FragmentManager fragmentManager, String tag, Bundle args) {
        return fragmentManager != null && !fragmentManager.isStateSaved()
                && fragmentManager.findFragmentByTag(tag) == null;
    }

    /** A dialog with no content, for when the real one can't be built. */
    public Dialog createEmptyDialog() {
        return new Dialog(requireContext());
    }

    /** Closes the dialog; after the state is saved, or when asked, without keeping the state. */
    public void finishFragment(boolean allowingStateLoss) {
        if (allowingStateLoss || isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /** Type 1 is the manager that holds this dialog; any other type its child manager. */
    public FragmentManager getFragmentManagerByType(int type) {
        if (!isAdded()) {
            return null;
        }
        return type == 1 ? getParentFragmentManager() : getChildFragmentManager();
    }
}
