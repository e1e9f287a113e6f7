/*
 * Stand-in of the meeting SDK's delete message confirmation, for building and running without the
 * SDK: the deletion itself goes through the messenger, so without a session the dialog only says
 * that the message cannot be deleted here.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class DeleteMessageDialog extends DialogFragment {

    private static final String ARG_MESSAGE_ID = "message_id";
    private static final String ARG_SESSION_ID = "session_id";

    public static DeleteMessageDialog newInstance(String messageId, String sessionId) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE_ID, messageId);
        args.putString(ARG_SESSION_ID, sessionId);
        DeleteMessageDialog dialog = new DeleteMessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(us.zoom.videomeetings.R.string.zm_mm_msg_delete_unavailable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
