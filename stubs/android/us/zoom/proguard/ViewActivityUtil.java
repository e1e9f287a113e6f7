/*
 * Stand-in of the meeting SDK's view/activity helper, for building and running without the SDK:
 * finds the activity a view or context belongs to, converts dp and reads display sizes.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.videomeetings.R;

public final class ViewActivityUtil {

    /** Clicks on the same view closer together than this are fast clicks. */
    private static final long FAST_CLICK_INTERVAL = 500L;

    private ViewActivityUtil() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static FragmentActivity getActivity(View view) {
        return view == null ? null : getFragmentActivity(view.getContext());
    }

    public static FragmentActivity getFragmentActivity(View view) {
        return view == null ? null : getFragmentActivity(view.getContext());
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static LifecycleOwner getLifecycleOwner(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        return fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment;
    }

    /** True while the activity's window is shown fullscreen by its own theme. */
    public static boolean shouldKeepFullscreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        android.content.res.TypedArray a = activity.getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        boolean fullscreen = a.getBoolean(0, false);
        a.recycle();
        return fullscreen;
    }

    public static boolean isFastClick(View view) {
        if (view == null) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(R.id.zm_tag_last_click_time);
        view.setTag(R.id.zm_tag_last_click_time, now);
        return last instanceof Long && now - (Long) last < FAST_CLICK_INTERVAL;
    }

    public static int dip2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** A dimension read from resources (in pixels) as whole pixels. */
    public static int convertDimension(Context context, float dimension) {
        return Math.round(dimension);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getDisplayHeight(Context context) {
        return context == null ? 0 : metrics(context).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : metrics(context).heightPixels;
    }

    public static int getWidth(Context context) {
        return context == null ? 0 : metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return context == null ? 0 : metrics(context).heightPixels;
    }
}
