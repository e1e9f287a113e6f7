/*
 * A banner shown at the top of a window: a coloured row with an icon and a text, inflated from the
 * layout given at construction. Once attached it slides in; unless enableInfiniteDuration is set it
 * hides itself after duration milliseconds (AlertDismissRunnable, action 1). Tapping the row also
 * hides it. hide() slides it out, and AlertAnimationListener then detaches it from its parent.
 */
package app.alerter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrevia.kipslms.R;

import java.util.HashMap;

public final class Alert extends FrameLayout implements View.OnClickListener {

    /**
     * How long the alert stays before it hides itself, in milliseconds.
     */
    public long duration = 3000L;
    /**
     * When true the alert stays until it is tapped.
     */
    public boolean enableInfiniteDuration;
    /**
     * Told when the alert has been removed; may be null.
     */
    public Runnable onHideListener;

    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    public Alert(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        View background = findCachedViewById(R.id.llAlertBackground);
        if (background != null) {
            background.setOnClickListener(this);
        }
    }

    /**
     * Finds a view of the alert's layout once and keeps it for later lookups.
     */
    public final View findCachedViewById(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public final void setText(String text) {
        TextView textView = (TextView) findCachedViewById(R.id.tvText);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setAlertBackgroundColor(int color) {
        View background = findCachedViewById(R.id.llAlertBackground);
        if (background != null) {
            background.setBackgroundColor(color);
        }
    }

    public final void setIcon(int iconId) {
        ImageView icon = (ImageView) findCachedViewById(R.id.ivIcon);
        if (icon != null) {
            icon.setImageResource(iconId);
        }
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The row sits below the status bar of the window it was added to.
        WindowInsets insets = getRootWindowInsets();
        if (insets != null) {
            setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        }
        TranslateAnimation enter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        enter.setDuration(300L);
        startAnimation(enter);
        if (!enableInfiniteDuration) {
            postDelayed(new AlertDismissRunnable(this, 1), duration);
        }
    }

    @Override
    public void onClick(View v) {
        hide();
    }

    /**
     * Slides the alert out; AlertAnimationListener removes it when the animation ends.
     */
    public final void hide() {
        TranslateAnimation exit = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        exit.setDuration(300L);
        exit.setFillAfter(true);
        exit.setAnimationListener(new AlertAnimationListener(this));
        startAnimation(exit);
    }

    /*
     * The three heights below are what AlertLazyValue works the navigation bar height out from.
     */

    /**
     * Height of the whole display, system bars included.
     */
    public static int getPhysicalScreenHeight(Alert alert) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay(alert).getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Height the app may draw in, without the navigation bar.
     */
    public static int getUsableScreenHeight(Alert alert) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay(alert).getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Height taken by a display cutout at the top, or 0 without one.
     */
    public static int getCutoutOffset(Alert alert) {
        WindowInsets insets = alert.getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }

    private static Display getDisplay(Alert alert) {
        WindowManager windowManager = (WindowManager) alert.getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }
}
