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

import app.lordaVik.SubscribedClassesAdapter;

public final class LiveClassCountdown {
    public final SubscribedClassesAdapter adapter;
    public final Context context;
    public final String startTime;

    public LiveClassCountdown(SubscribedClassesAdapter adapter, Context context, String startTime) {
        this.adapter = adapter;
        this.context = context;
        this.startTime = startTime;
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
        waitingView.setVisibility(View.VISIBLE);
        new CountDownTimer(millisLeft, 1000) {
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
                waitingView.setVisibility(View.GONE);
                joinButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}
