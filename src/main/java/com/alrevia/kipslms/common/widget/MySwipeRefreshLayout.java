/*
 * A SwipeRefreshLayout that colors its spinner with three app colors, refuses to intercept drags
 * that move sideways past the touch slop, and holds back setRefreshing until the first measure
 * pass. While measured is false, setRefreshing only stores the requested state; onMeasure applies
 * it once, right after the superclass has measured.
 */
package com.alrevia.kipslms.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrevia.kipslms.R;

import colors.ContextColorHelper;

public final class MySwipeRefreshLayout extends SwipeRefreshLayout {
  public boolean measured;
  public boolean pendingRefreshing;
  /**
   * X position of the last ACTION_DOWN, the reference point for later moves.
   */
  public float lastTouchX;

  public final int touchSlop;

  public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    int[] array = new int[3];
    array[0] = ContextColorHelper.getColor(getContext(), R.color.colorPrimaryDark);
    array[1] = ContextColorHelper.getColor(getContext(), R.color.success_stroke_color);
    array[2] = ContextColorHelper.getColor(getContext(), R.color.error_stroke_color);
    setColorSchemeColors(array);
  }

  @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. With a slop of 8 and a move from x 100 to 110,
    // the distance 10 exceeds 8, so this returns false and children keep the gesture.
    if (action != 0) {
      if (action == 2 && Math.abs(event.getX() - lastTouchX) > touchSlop) {
        return false;
      }
    } else {
      lastTouchX = MotionEvent.obtain(event).getX();
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout, android.view.View
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!measured) {
      measured = true;
      // Runs only on the first measure, applying the state stored before layout.
      setRefreshing(pendingRefreshing);
    }
  }

  @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout, android.view.View
  public final boolean onTouchEvent(MotionEvent ev) {
    try {
      // An IllegalArgumentException from the superclass is swallowed and the event is reported as
      // consumed.
      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return true;
    }
  }

  @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout
  public void setRefreshing(boolean refreshing) {
    if (this.measured) {
      super.setRefreshing(refreshing);
    } else {
      this.pendingRefreshing = refreshing;
    }
  }
}
