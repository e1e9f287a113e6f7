/*
 * Dialog listener that captures nothing but its kind. Kind 1 is the notice shown by the assignment
 * file picker when storage access is refused (ImagePickResultCallback): either button only closes
 * the dialog, which MessageDialog does before calling here.
 */
package app.actions;

import app.callbacks.DialogCallback;

public final class ActionCallback implements DialogCallback {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
