/*
 * Stand-in of the meeting SDK's permission denied notice, for building and running without the
 * SDK: tells the user that a permission was refused and must be granted in the system settings.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class PermissionDeniedDialog extends DialogFragment {

    private static final String ARG_PERMISSION = "permission";

    public static void showDialog(FragmentManager fragmentManager, String permission) {
        Bundle args = new Bundle();
        args.putString(ARG_PERMISSION, permission);
        PermissionDeniedDialog dialog = new PermissionDeniedDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, PermissionDeniedDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String permission = requireArguments().getString(ARG_PERMISSION);
        return new AlertDialog.Builder(requireContext())
                .setMessage(permission + " was denied. It can be granted in the system settings of the app.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
