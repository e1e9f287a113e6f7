/*
 * Stand-in of the meeting SDK's message dialog, for building and running without the SDK: a text
 * (given or from a string resource) with an OK button.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SimpleMessageDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_MESSAGE_RES = "message_res";
    private static final String ARG_FINISH_ACTIVITY = "finish_activity";

    public static SimpleMessageDialog newInstance(String message, boolean finishActivityOnDismiss) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_FINISH_ACTIVITY, finishActivityOnDismiss);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static SimpleMessageDialog newInstanceFromRes(int messageRes, boolean finishActivityOnDismiss) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        args.putBoolean(ARG_FINISH_ACTIVITY, finishActivityOnDismiss);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String message = args.containsKey(ARG_MESSAGE_RES) ? getString(args.getInt(ARG_MESSAGE_RES)) : args.getString(ARG_MESSAGE);
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getArguments() != null && getArguments().getBoolean(ARG_FINISH_ACTIVITY) && getActivity() != null) {
            getActivity().finish();
        }
    }
}
