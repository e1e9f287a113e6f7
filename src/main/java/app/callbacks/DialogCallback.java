/*
 * Told which button closed a MessageDialog: onConfirm for OK (the only button of the message
 * types), onCancel for the Cancel button of the confirm and permission types.
 */
package app.callbacks;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
