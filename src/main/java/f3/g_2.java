/*
 * Turns touches on a y2.c_2 chart into highlight toggling, drag rotation and a release velocity.
 * onTouch offers each event to s first. Otherwise ACTION_DOWN resets state and stores the start
 * point u and the offset v, ACTION_MOVE rotates once the finger passes a distance threshold, and
 * ACTION_UP reduces the samples in w to a velocity in y, with its start time in x. MOVE and UP
 * depend on the state that DOWN sets.
 */
package f3;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public final class g_2 extends b_2 {
    public final h3.c_2 u;
    /**
     * Value of m at touch-down minus the raw rotation angle. Subtracting it during a drag keeps
     * the angle relative to the finger, so the chart does not jump to m's value.
     */
    public float v;
    /**
     * Recent f_2 samples, oldest first, each built from the animation time and m's value at a
     * touch point.
     */
    public final ArrayList w;
    public long x;
    public float y;

    public g_2(y2.c_2 chart) {
        super(chart);
        this.u = h3.c_2.b(0.0F, 0.0F);
        this.v = 0.0F;
        this.w = new ArrayList();
    }

    public final void b(float x, float y) {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        this.w.add(new f_2(currentTime, ((y2.c_2) this.t).m(x, y)));

        // Drops samples from the front while the oldest is more than 1000 ms older than now, but
        // always keeps at least two. With five samples that are all stale, three are removed.
        for (int size = this.w.size(); size - 2 > 0 && currentTime - ((f_2) this.w.get(0)).a > 1000L; --size) {
            this.w.remove(0);
        }

    }

    @Override
    public final void onLongPress(MotionEvent event) {
        ((y2.c_2) this.t).getOnChartGestureListener();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        y2.b_2 chart = this.t;
        y2.b_2 pieChart = (y2.c_2) chart;
        pieChart.getOnChartGestureListener();

        // When the chart's s flag is off, taps change nothing and are reported as unhandled.
        if (!pieChart.s) {
            return false;
        } else {
            c3.b_2 highlight = pieChart.e(event.getX(), event.getY());
            if (highlight != null) {
                c3.b_2 lastHighlight = this.r;
                boolean sameAsLast;
                // If e and a both match the previous highlight, the tap is a toggle and the
                // highlight becomes null. Tapping the same entry twice therefore clears it.
                if (lastHighlight != null && highlight.e == lastHighlight.e && highlight.a == lastHighlight.a) {
                    sameAsLast = true;
                } else {
                    sameAsLast = false;
                }

                if (sameAsLast) {
                    highlight = null;
                }
            }

            chart.g(highlight);
            this.r = highlight;
            return true;
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.s.onTouchEvent(event)) {
            return true;
        } else {
            y2.b_2 chart = this.t;
            y2.c_2 pieChart = (y2.c_2) chart;
            // With a0 off, events are still reported as handled, but nothing changes.
            if (pieChart.a0) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        chart.getOnChartGestureListener();

                        this.y = 0.0F;
                        this.w.clear();
                        if (pieChart.t) {
                            this.b(x, y);
                        }

                        this.v = pieChart.m(x, y) - pieChart.getRawRotationAngle();
                        h3.c_2 downPoint = this.u;
                        downPoint.b = x;
                        downPoint.c = y;
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (pieChart.t) {
                            this.y = 0.0F;
                            this.b(x, y);
                            float velocity = 0.0F;
                            // Angular velocity from the recorded samples
                            if (!this.w.isEmpty()) {
                                f_2 first = (f_2) this.w.get(0);
                                f_2 last = (f_2) this.w.get(this.w.size() - 1);

                                f_2 previous = first;
                                // Scans back from the newest sample for the latest one whose value
                                // differs from the newest. If all the values match, previous ends
                                // up as the first sample.
                                for (int index = this.w.size() - 1; index >= 0; --index) {
                                    previous = (f_2) this.w.get(index);
                                    if (previous.b != last.b) {
                                        break;
                                    }
                                }

                                float duration = (last.a - first.a) / 1000.0F;
                                if (duration == 0.0F) {
                                    // A zero elapsed time is replaced by 0.1 s so the division
                                    // below stays finite.
                                    duration = 0.1F;
                                }

                                boolean clockwise = last.b >= previous.b;
                                // A jump of more than 270 between the last two distinct values is
                                // taken as crossing the wrap point, so the direction flips.
                                if (Math.abs(last.b - previous.b) > 270.0) {
                                    clockwise = !clockwise;
                                }

                                // Unwraps the endpoints so the difference runs the short way
                                // round, and this changes the stored samples themselves. Example:
                                // first 350, last 10 and previous 5 give clockwise true. First
                                // minus last is 340, so last becomes 370, and over 0.5 s the
                                // velocity is 20 / 0.5 = 40.
                                if (last.b - first.b > 180.0) {
                                    first.b = (float) (first.b + 360.0);
                                } else if (first.b - last.b > 180.0) {
                                    last.b = (float) (last.b + 360.0);
                                }

                                velocity = Math.abs((last.b - first.b) / duration);
                                if (!clockwise) {
                                    velocity = -velocity;
                                }
                            }

                            this.y = velocity;
                            // Only a nonzero velocity records the start time and asks for a redraw
                            // on the next animation frame.
                            if (velocity != 0.0F) {
                                this.x = AnimationUtils.currentAnimationTimeMillis();
                                DisplayMetrics metrics = h3.f_2.a;
                                chart.postInvalidateOnAnimation();
                            }
                        }

                        ViewParent parent = pieChart.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }

                        this.q = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (pieChart.t) {
                            this.b(x, y);
                        }

                        if (this.q == 0) {
                            h3.c_2 startPoint = this.u;
                            float dx = x - startPoint.b;
                            float dy = y - startPoint.c;
                            // Once the finger is farther from u than h3.f_2.c(8.0F), q becomes 6
                            // and the parent is told not to intercept. This event only switches
                            // the state and does not rotate the chart.
                            if ((float) Math.sqrt(dy * dy + dx * dx) > h3.f_2.c(8.0F)) {
                                this.q = 6;
                                ViewParent chartParent = pieChart.getParent();
                                if (chartParent != null) {
                                    chartParent.requestDisallowInterceptTouchEvent(true);
                                }

                                break;
                            }
                        }

                        if (this.q == 6) {
                            pieChart.setRotationAngle(pieChart.m(x, y) - this.v);
                            pieChart.invalidate();
                        }
                        break;
                    default:
                        return true;
                }

                this.a();
            }

            return true;
        }
    }
}
