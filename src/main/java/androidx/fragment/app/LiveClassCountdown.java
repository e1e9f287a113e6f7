/*
 * Counts down to the start of a subscribed live class on its list row. start shows the row's
 * waiting views and writes the days, hours and minutes left into them every second; once the
 * start time is reached the waiting views are hidden and the join button is shown. startTime is
 * the class's UTC start as the server sends it (yyyy-MM-dd'T'HH:mm:ss); a start already passed
 * shows the join button at once.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.WeakHashMap;

import app.lordaVik.SubscribedClassesAdapter;

public final class LiveClassCountdown {
    public final SubscribedClassesAdapter adapter;
    public final Context context;
    public final String startTime;

    // The countdown running on each row, keyed by the row's waiting view.
    private static final WeakHashMap<View, CountDownTimer> TIMERS = new WeakHashMap<>();

    public LiveClassCountdown(SubscribedClassesAdapter adapter, Context context, String startTime) {
        this.adapter = adapter;
        this.context = context;
        this.startTime = startTime;
    }

    /**
     * Cancels the countdown that runs on the row of this waiting view, if any, so that it no
     * longer changes the row once the row shows another class.
     */
    public static void cancel(View waitingView) {
        CountDownTimer previous = TIMERS.remove(waitingView);
        if (previous != null) {
            previous.cancel();
        }
    }

    /**
     * Starts the countdown on the given row views; a startTime that does not parse throws before
     * any view changes.
     */
    public final void start(final TextView daysView, final TextView hoursView, final TextView minutesView,
                            final View waitingView, final View joinButton) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millisLeft = format.parse(startTime).getTime() - System.currentTimeMillis();
        cancel(waitingView);
        waitingView.setVisibility(View.VISIBLE);
        CountDownTimer timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes are shown, so 1 day 2 hours 30 minutes 59 seconds reads 1, 2, 30.
                long minutes = millisUntilFinished / 60000;
                daysView.setText(minutes / (60 * 24) + " Days");
                hoursView.setText(minutes / 60 % 24 + " Hours");
                minutesView.setText(minutes % 60 + " Minutes");
            }

            @Override
            public void onFinish() {
                if (TIMERS.get(waitingView) == this) {
                    TIMERS.remove(waitingView);
                }
                waitingView.setVisibility(View.GONE);
                joinButton.setVisibility(View.VISIBLE);
            }
        };
        TIMERS.put(waitingView, timer);
        timer.start();
    }
}
