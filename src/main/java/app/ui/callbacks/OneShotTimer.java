/*
 * Runs one TimerTask once after a delay on a Timer of its own, and cancels that Timer once the
 * task has run, so that its thread ends then rather than whenever the Timer is garbage collected.
 */
package app.ui.callbacks;

import java.util.Timer;
import java.util.TimerTask;

public final class OneShotTimer {
    private OneShotTimer() {
    }

    public static void schedule(final TimerTask task, long delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delay);
    }
}
