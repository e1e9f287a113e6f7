/*
 * Stand-in of the meeting SDK's remind-me sheet, for building and running without the SDK: the
 * sheet changes a reminder through the messenger; without a session it only says that reminders
 * are off.
 */
package com.belrozo.videobox.view.mm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import us.zoom.videomeetings.R;

public class RemindMeSheetFragment extends DialogFragment {

    private static final String ARG_SESSION_ID = "session_id";
    private static final String ARG_SERVER_TIME = "server_time";
    private static final String ARG_OPTION_INDEX = "option_index";

    public static RemindMeSheetFragment newInstance(String sessionId, long serverTime, int optionIndex) {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        args.putLong(ARG_SERVER_TIME, serverTime);
        args.putInt(ARG_OPTION_INDEX, optionIndex);
        RemindMeSheetFragment fragment = new RemindMeSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.zm_mm_reminders_disabled_285622)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
