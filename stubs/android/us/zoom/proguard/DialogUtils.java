/*
 * Stand-in of the meeting SDK's dialog helper, for building and running without the SDK: shows a
 * message with an OK button and returns the dialog.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static Dialog showMessageDialog(Activity activity, String message) {
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
