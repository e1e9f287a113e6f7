/*
 * Serves both TrackSelectionDialog buttons. Action 0 only dismisses. Any other action first calls
 * positiveListener, if one is set, with the dialog and which = -1, and then dismisses. The
 * listener therefore runs while the dialog is still showing.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final TrackSelectionDialog dialog;

    public DialogButtonListener(TrackSelectionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        TrackSelectionDialog trackSelectionDialog = dialog;
        switch (action) {
            case 0:
                trackSelectionDialog.dismiss();
                return;
            default:
                DialogInterface.OnClickListener onClickListener = trackSelectionDialog.positiveListener;
                if (onClickListener != null) {
                    onClickListener.onClick(trackSelectionDialog.getDialog(), -1);
                }
                trackSelectionDialog.dismiss();
        }
    }
}
