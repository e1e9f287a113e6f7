/*
 * One mutable slot that a screen fills before it starts a request or opens a dialog, so the
 * callback built around it can reach the same object later: a progress dialog to dismiss, the
 * adapter whose selection changes, or the state of a choice dialog.
 */
package holders;

public final class DialogHolder {
    /**
     * Set by the screen after construction; readers cast it to the type they put in.
     */
    public Object value;
}
