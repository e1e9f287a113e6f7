/*
 * Holds a final MainActivity reference, and the course list adapter receives one as its
 * eventListener.
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
