/*
 * Stand-in of the meeting SDK's join meeting view, for building and running without the SDK: only
 * its error dialog, a message with an OK button.
 */
package com.belrozo.videobox.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import us.zoom.uicommon.activity.ZMActivity;

public final class JoinConfView {

    private JoinConfView() {
    }

    public static class ErrorMessageDialog extends DialogFragment {

        private static final String ARG_MESSAGE = "message";

        public static void show(ZMActivity activity, String message) {
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            ErrorMessageDialog dialog = new ErrorMessageDialog();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), ErrorMessageDialog.class.getName());
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage(requireArguments().getString(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
