/*
 * Stand-in of the meeting SDK's move-to-trash confirmation, for building and running without the
 * SDK. It asks whether the named whiteboard goes to the trash; the move is the engine's, and with
 * no document open confirming only closes the dialog.
 */
package com.belrozo.annotate.more;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.ZMAlertDialog;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoveToTrashConfirmDialog extends ZMDialogFragment {

    private static final String ARGS_NAME = "ARGS_NAME";

    public static ZmWhiteboardMoveToTrashConfirmDialog newInstance(String docName) {
        ZmWhiteboardMoveToTrashConfirmDialog dialog = new ZmWhiteboardMoveToTrashConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_NAME, docName);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String name = getArguments() != null ? getArguments().getString(ARGS_NAME, "") : "";
        return new ZMAlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.zm_whiteboard_more_actions_move_to_trash_title, name))
                .setMessage(R.string.zm_whiteboard_more_actions_move_to_trash_message)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_whiteboard_more_actions_move_to_trash, null)
                .create();
    }
}
