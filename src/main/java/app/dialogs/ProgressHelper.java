/*
 * Wraps a non-cancelable z3.b_2 progress dialog with the text "Please wait..", configured through
 * z3.a_2 with the primary color. If building it throws, dialog stays null, and show and dismiss
 * then return at once. Otherwise both check isShowing first, so repeated calls do nothing extra.
 * Any exception is printed rather than thrown.
 */
package app.dialogs;

import android.content.Context;

import app.stats.StatsUtils;

import com.alrevia.kipslms.R;

import java.util.Objects;

public final class ProgressHelper {

    public z3.b_2 dialog;

    public ProgressHelper(Context context) {

        try {
            int[] ids = new int[]{R.color.colorPrimary};
            z3.a_2 avi = new z3.a_2(Objects.requireNonNull(context));
            avi.a = 1;
            avi.g = ids;
            avi.b = "Please wait..";
            dialog = new z3.b_2(context, avi);
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismiss() {

        if (dialog == null) return;
        try {
            if (Objects.requireNonNull(dialog).isShowing()) {
                Objects.requireNonNull(dialog).dismiss();
            }
        } catch (Exception e) {
            StatsUtils.getInstance();
            e.printStackTrace();
        }
    }

    public final void show() {

        if (dialog == null) return;
        try {
            if (!Objects.requireNonNull(dialog).isShowing()) {
                Objects.requireNonNull(dialog).show();
            }
        } catch (Exception e) {
            StatsUtils.getInstance();
            e.printStackTrace();
        }
    }
}
