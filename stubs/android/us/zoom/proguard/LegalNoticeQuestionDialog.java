/*
 * Stand-in of the meeting SDK's legal notice dialog, for building and running without the SDK: an
 * alert with the notice's question as title and its text as message, found again by its notice
 * type.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class LegalNoticeQuestionDialog extends DialogFragment {

    private static final String TAG_PREFIX = "LegalNoticeQuestionDialog_";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static void show(FragmentManager fragmentManager, int type, int titleRes, int messageRes) {
        if (fragmentManager == null || find(fragmentManager, type) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_MESSAGE, messageRes);
        LegalNoticeQuestionDialog dialog = new LegalNoticeQuestionDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG_PREFIX + type);
    }

    public static Fragment find(FragmentManager fragmentManager, int type) {
        return fragmentManager == null ? null : fragmentManager.findFragmentByTag(TAG_PREFIX + type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
