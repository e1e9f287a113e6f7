/*
 * Runs when the app-update info request succeeds. If an update is available and the immediate flow
 * is allowed, it launches that flow through the splash activity's AppUpdateManager and result
 * launcher. Otherwise it schedules SplashRedirectTask two seconds later to leave the splash
 * screen. It receives the AppUpdateInfo through FunctionSuccessListener.
 */
package app.ui.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.alrevia.kipslms.activities.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckFunction extends Lambda implements Function1 {
    public final SplashActivity activity;

    public UpdateCheckFunction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        int updateAvailability = appUpdateInfo.updateAvailability();
        SplashActivity splashActivity = this.activity;
        // 2: update available, 1: immediate update type
        if (updateAvailability == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            // ActionHandler kind 3 assigns appUpdateManager before registering this function, so
            // the uninitialized branch is reached only if that order changes.
            AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, splashActivity.updateResultLauncher, AppUpdateOptions.newBuilder(1).build());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        } else {
            splashActivity.getClass();
            OneShotTimer.schedule(new SplashRedirectTask(splashActivity), 2000L);
        }
        // Returns Unit because Function1 must return a value, and FunctionSuccessListener ignores
        // it.
        return Unit.INSTANCE;
    }
}
