/*
 * A touch listener that reads the action of each non-null event but never consumes it, because it
 * always returns false.
 */
package app.lms.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class TouchActionLogger implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent != null) {
            motionEvent.getAction();
        }
        return false;
    }
}
