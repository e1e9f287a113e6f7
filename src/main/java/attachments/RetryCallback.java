/*
 * Type of the object an assignment's attachment list hands its row taps to. The tap handler casts
 * it back to the screen's AssignmentCallback, whose type says which file list the row belongs to.
 */
package attachments;

public interface RetryCallback {
}
