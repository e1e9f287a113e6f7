/*
 * Listens to an animation run on an Alert. While it plays, the alert background cannot be tapped,
 * and when it ends the alert is hidden and a dismiss runnable is scheduled.
 */
package app.alerter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.alrevia.kipslms.R;
import kotlin.jvm.internal.Intrinsics;

public final class AlertAnimationListener implements Animation.AnimationListener {

    public final Alert alertView;

    public AlertAnimationListener(Alert alert) {
        this.alertView = alert;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Removing the listener and the clickable state means a tap during the animation cannot
        // fire the background's click handler again.
        View background = (LinearLayout) this.alertView.findCachedViewById(R.id.llAlertBackground);
        if (background != null) {
            background.setOnClickListener(null);
        }
        View linearLayout = (LinearLayout) this.alertView.findCachedViewById(R.id.llAlertBackground);
        if (linearLayout != null) {
            linearLayout.setClickable(false);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Alert alert = this.alertView;
        alert.clearAnimation();
        alert.setVisibility(View.GONE);
        // The alert is hidden at once. The AlertDismissRunnable is posted to the
        // view's queue and runs 100 ms later.
        alert.postDelayed(new AlertDismissRunnable(this.alertView, 0), 100);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
