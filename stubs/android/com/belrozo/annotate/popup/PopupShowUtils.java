/*
 * Stand-in of the meeting SDK's whiteboard popup placement helper, for building and running
 * without the SDK: measures views and shows popups above, below or to the right of what they
 * belong to.
 */
package com.belrozo.annotate.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupShowUtils {

    private PopupShowUtils() {
    }

    private static void measure(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    /** The laid-out height, or the measured one before layout. */
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewWidth(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        measure(view);
        return view.getMeasuredWidth();
    }

    /** Moves a rect given in content coordinates into window coordinates and keeps it on screen. */
    public static void offsetMenuBarRect(Activity activity, Rect rect) {
        offsetMenuBarRect(activity, rect, false);
    }

    /**
     * Keeps the rect of the selected object within the visible part of the window (above the soft
     * keyboard); a rect not yet in window coordinates is moved there first.
     */
    public static void offsetMenuBarRect(Activity activity, Rect rect, boolean inWindow) {
        if (activity == null || rect == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (!inWindow) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                int[] loc = new int[2];
                content.getLocationInWindow(loc);
                rect.offset(loc[0], loc[1]);
            }
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        if (visible.height() > 0) {
            rect.bottom = Math.min(rect.bottom, visible.bottom);
            rect.top = Math.min(rect.top, rect.bottom);
        }
    }

    /**
     * Shows the popup centered above the rect, or below it when it would reach above topLimit.
     */
    public static void showTopPopup(PopupWindow popup, View parent, Rect rect, int topLimit) {
        if (popup == null || parent == null || rect == null) {
            return;
        }
        View content = popup.getContentView();
        measure(content);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = Math.max(0, rect.centerX() - width / 2);
        int y = rect.top - height;
        if (y < topLimit) {
            y = rect.bottom;
        }
        if (popup.isShowing()) {
            popup.update(x, y, -1, -1);
        } else {
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }

    /** Shows the popup below the anchor, shifted by the offsets. */
    public static void showTopPopup(PopupWindow popup, View parent, View anchor, int xOffset, int yOffset, int gravity) {
        if (popup == null || anchor == null) {
            return;
        }
        popup.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    /**
     * Shows the popup below the anchor. The anchor's top (height) and the place (x, y) of the window
     * holding it are not needed for that: the anchor's own window places the popup.
     */
    public static void showBottomPopup(PopupWindow popup, Context context, View anchor, int height, int x, int y) {
        if (popup == null || anchor == null || !anchor.isAttachedToWindow()) {
            return;
        }
        popup.showAsDropDown(anchor);
    }

    /** Shows the popup right of the anchor, top-aligned with it. */
    public static void showRightPopup(PopupWindow popup, View anchor) {
        showRightPopup(popup, anchor, 0);
    }

    /** Shows the popup right of the anchor, top-aligned with it and not above topLimit. */
    public static void showRightPopup(PopupWindow popup, View anchor, int topLimit) {
        if (popup == null || anchor == null) {
            return;
        }
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + anchor.getWidth();
        int y = Math.max(loc[1], topLimit);
        if (popup.isShowing()) {
            popup.update(x, y, -1, -1);
        } else {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }
}
