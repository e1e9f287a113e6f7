/*
 * Turns touches on a PieRadarChartBase chart into highlight toggling, drag rotation and a release
 * velocity. onTouch offers each event to mGestureDetector first. Otherwise ACTION_DOWN resets
 * state and stores the start point u and the offset v, ACTION_MOVE rotates once the finger passes
 * a distance threshold, and ACTION_UP reduces the samples in w to a velocity in y, with its start
 * time in x. MOVE and UP depend on the state that DOWN sets.
 */
package f3;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public final class g_2 extends ChartTouchListener<PieRadarChartBase<?>> {
    public final MPPointF u;
    /**
     * Angle of the touch-down point minus the raw rotation angle. Subtracting it during a drag
     * keeps the angle relative to the finger, so the chart does not jump to the finger's angle.
     */
    public float v;
    /**
     * Recent AngularVelocitySample samples, oldest first, each built from the animation time and
     * the angle of a touch point.
     */
    public final ArrayList w;
    public long x;
    public float y;

    public g_2(PieRadarChartBase<?> chart) {
        super(chart);
        this.u = MPPointF.getInstance(0.0F, 0.0F);
        this.v = 0.0F;
        this.w = new ArrayList();
    }

    public final void b(float x, float y) {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        this.w.add(new AngularVelocitySample(currentTime, ((PieRadarChartBase<?>) this.mChart).getAngleForPoint(x, y)));

        // Drops samples from the front while the oldest is more than 1000 ms older than now, but
        // always keeps at least two. With five samples that are all stale, three are removed.
        for (int size = this.w.size(); size - 2 > 0 && currentTime - ((AngularVelocitySample) this.w.get(0)).time > 1000L; --size) {
            this.w.remove(0);
        }

    }

    @Override
    public final void onLongPress(MotionEvent event) {
        ((PieRadarChartBase<?>) this.mChart).getOnChartGestureListener();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        Chart<?> chart = this.mChart;
        Chart<?> pieChart = (PieRadarChartBase<?>) chart;
        pieChart.getOnChartGestureListener();

        // When the chart's highlight-per-tap flag is off, taps change nothing and are reported as
        // unhandled.
        if (!pieChart.isHighlightPerTapEnabled()) {
            return false;
        } else {
            Highlight highlight = pieChart.getHighlightByTouchPoint(event.getX(), event.getY());
            if (highlight != null) {
                Highlight lastHighlight = this.mLastHighlighted;
                boolean sameAsLast;
                // If the data set index and x both match the previous highlight, the tap is a
                // toggle and the highlight becomes null. Tapping the same entry twice therefore
                // clears it.
                if (lastHighlight != null && highlight.getDataSetIndex() == lastHighlight.getDataSetIndex() && highlight.getX() == lastHighlight.getX()) {
                    sameAsLast = true;
                } else {
                    sameAsLast = false;
                }

                if (sameAsLast) {
                    highlight = null;
                }
            }

            chart.highlightValue(highlight, true);
            this.mLastHighlighted = highlight;
            return true;
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.mGestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            Chart<?> chart = this.mChart;
            PieRadarChartBase<?> pieChart = (PieRadarChartBase<?>) chart;
            // With rotation off, events are still reported as handled, but nothing changes.
            if (pieChart.isRotationEnabled()) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        chart.getOnChartGestureListener();

                        this.y = 0.0F;
                        this.w.clear();
                        if (pieChart.isDragDecelerationEnabled()) {
                            this.b(x, y);
                        }

                        this.v = pieChart.getAngleForPoint(x, y) - pieChart.getRawRotationAngle();
                        MPPointF downPoint = this.u;
                        downPoint.x = x;
                        downPoint.y = y;
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (pieChart.isDragDecelerationEnabled()) {
                            this.y = 0.0F;
                            this.b(x, y);
                            float velocity = 0.0F;
                            // Angular velocity from the recorded samples
                            if (!this.w.isEmpty()) {
                                AngularVelocitySample first = (AngularVelocitySample) this.w.get(0);
                                AngularVelocitySample last = (AngularVelocitySample) this.w.get(this.w.size() - 1);

                                AngularVelocitySample previous = first;
                                // Scans back from the newest sample for the latest one whose value
                                // differs from the newest. If all the values match, previous ends
                                // up as the first sample.
                                for (int index = this.w.size() - 1; index >= 0; --index) {
                                    previous = (AngularVelocitySample) this.w.get(index);
                                    if (previous.angle != last.angle) {
                                        break;
                                    }
                                }

                                float duration = (last.time - first.time) / 1000.0F;
                                if (duration == 0.0F) {
                                    // A zero elapsed time is replaced by 0.1 s so the division
                                    // below stays finite.
                                    duration = 0.1F;
                                }

                                boolean clockwise = last.angle >= previous.angle;
                                // A jump of more than 270 between the last two distinct values is
                                // taken as crossing the wrap point, so the direction flips.
                                if (Math.abs(last.angle - previous.angle) > 270.0) {
                                    clockwise = !clockwise;
                                }

                                // Unwraps the endpoints so the difference runs the short way
                                // round, and this changes the stored samples themselves. Example:
                                // first 350, last 10 and previous 5 give clockwise true. First
                                // minus last is 340, so last becomes 370, and over 0.5 s the
                                // velocity is 20 / 0.5 = 40.
                                if (last.angle - first.angle > 180.0) {
                                    first.angle = (float) (first.angle + 360.0);
                                } else if (first.angle - last.angle > 180.0) {
                                    last.angle = (float) (last.angle + 360.0);
                                }

                                velocity = Math.abs((last.angle - first.angle) / duration);
                                if (!clockwise) {
                                    velocity = -velocity;
                                }
                            }

                            this.y = velocity;
                            // Only a nonzero velocity records the start time and asks for a redraw
                            // on the next animation frame.
                            if (velocity != 0.0F) {
                                this.x = AnimationUtils.currentAnimationTimeMillis();
                                chart.postInvalidateOnAnimation();
                            }
                        }

                        ViewParent parent = pieChart.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }

                        this.mTouchMode = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (pieChart.isDragDecelerationEnabled()) {
                            this.b(x, y);
                        }

                        if (this.mTouchMode == 0) {
                            MPPointF startPoint = this.u;
                            float dx = x - startPoint.x;
                            float dy = y - startPoint.y;
                            // Once the finger is farther from u than 8 dp, mTouchMode becomes 6
                            // and the parent is told not to intercept. This event only switches
                            // the state and does not rotate the chart.
                            if ((float) Math.sqrt(dy * dy + dx * dx) > Utils.convertDpToPixel(8.0F)) {
                                this.mTouchMode = 6;
                                ViewParent chartParent = pieChart.getParent();
                                if (chartParent != null) {
                                    chartParent.requestDisallowInterceptTouchEvent(true);
                                }

                                break;
                            }
                        }

                        if (this.mTouchMode == 6) {
                            pieChart.setRotationAngle(pieChart.getAngleForPoint(x, y) - this.v);
                            pieChart.invalidate();
                        }
                        break;
                    default:
                        return true;
                }

                this.endAction(event);
            }

            return true;
        }
    }

    /**
     * One sample of the drag: when it was taken (animation time, ms) and the angle of the finger
     * around the chart's centre then.
     */
    private static final class AngularVelocitySample {
        public final long time;
        public float angle;

        AngularVelocitySample(long time, float angle) {
            this.time = time;
            this.angle = angle;
        }
    }
}
