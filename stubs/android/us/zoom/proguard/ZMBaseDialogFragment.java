/*
 * Stand-in of the meeting SDK's base fragment, for building and running without the SDK: a
 * DialogFragment that is also a UI element for deferred EventActions (run while it is resumed),
 * with helpers to finish itself, request permissions and check them.
 */
package us.zoom.proguard;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

public class ZMBaseDialogFragment extends DialogFragment implements IUIElement {

    private final ZMActivity.EventTaskManager mEventTaskManager = new ZMActivity.EventTaskManager(this);

    public ZMActivity.EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return mEventTaskManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        mEventTaskManager.setActive(true);
    }

    @Override
    public void onPause() {
        mEventTaskManager.setActive(false);
        super.onPause();
    }

    /** Type 1 is the fragment manager the fragment was added to; any other type has none. */
    public FragmentManager getFragmentManagerByType(int type) {
        if (type == 1 && isAdded()) {
            return getParentFragmentManager();
        }
        return null;
    }

    /** Closes the dialog, or the activity hosting the fragment when it is not shown as a dialog. */
    public void finishFragment(boolean animated) {
        if (getShowsDialog() && getDialog() != null) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @SuppressWarnings("deprecation")
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public int checkSelfPermission(String permission) {
        if (getContext() == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return ContextCompat.checkSelfPermission(requireContext(), permission);
    }
}
