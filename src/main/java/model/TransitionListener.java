/*
 * Callback pair: one for a typed event with a payload, one for an operation transition at a
 * position.
 */
package model;

import android.support.v4.media.session.i_2;

import java.util.ArrayList;

public interface TransitionListener {
	public void onEvent(i_2 eventType, Object params);

	public void onTransition(Operation op, int position, ArrayList prevArray, Operation curOp);
}
