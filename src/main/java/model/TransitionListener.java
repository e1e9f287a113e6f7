/*
 * Callback pair: one for a typed event with a payload, one for an operation transition at a
 * position.
 */
package model;

import java.util.ArrayList;

public interface TransitionListener {
	public void onEvent(EventType eventType, Object params);

	public void onTransition(Operation op, int position, ArrayList prevArray, Operation curOp);
}
