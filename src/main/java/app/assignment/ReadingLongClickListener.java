/*
 * Long-press listener that reports every long press on its view as handled and does nothing else.
 */
package app.assignment;

import android.view.View;

public final class ReadingLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        // Consumes the long press without any further action.
        return true;
    }

}
