/*
 * Plain stand-in of RoundedProgressBar (com.mackhartley.roundedprogressbar), for building and
 * running without the library: a rounded bar filled to the percentage it is given (0 to 100).
 */
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double progressPercentage;

    public RoundedProgressBar(Context context) {
        super(context);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the bar to the percentage; the stand-in does not animate. */
    public void setProgressPercentage(double progressPercentage, boolean shouldAnimate) {
        this.progressPercentage = Math.max(0.0, Math.min(100.0, progressPercentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.right = (float) (getWidth() * progressPercentage / 100.0);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
