/*
 * Handles confirmations from dialogs and bottom sheets: kind picks the action, and activity is the
 * screen it acts on, cast to the class that kind expects. Confirming logs out to the login screen,
 * closes a feedback or schedule screen, returns from password reset to login, or starts the in-app
 * update check on the splash screen. Cancelling does nothing.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bottomsheet.ActionListener;
import app.callbacks.DialogCallback;
import app.stats.PrefsStore;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.alrevia.kipslms.activities.EditProfileActivity;
import com.alrevia.kipslms.activities.FeedbackDetail;
import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.ResetPasswordActivity;
import com.alrevia.kipslms.activities.SplashActivity;
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.NavigationHelper;

public final class ActionHandler implements DialogCallback, ActionListener {
    /**
     * 0 is logout from EditProfileActivity, 1 is FeedbackDetail, 2 is ResetPasswordActivity and 3
     * is the SplashActivity update check; anything else means UpcomingClassesScheduleActivity.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActionHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) baseActivity;
                editProfileActivity.getClass();
                // Clearing both the stored user and the in-memory session means SplashRedirectTask
                // finds no user on the next launch and opens LoginActivity.
                PrefsStore.getInstance().saveUser(null);
                UserSession.Companion.singleton().clear();
                Context appContext = NavigationHelper.getAppContext();
                // The intent is started from the application context rather than the activity.
                // Starting from a non-activity context needs the new-task flag, and clearing the
                // task keeps Back from returning to the profile screen.
                Intent intent = new Intent(appContext, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                NavigationHelper.getAppContext().startActivity(intent);
                return;
            case 1:
                ((FeedbackDetail) baseActivity).finish();
                return;
            case 2:
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) baseActivity;
                // The intent carries no flags, so finish is what removes the reset screen from the
                // back stack.
                resetPasswordActivity.startActivity(new Intent((Context) resetPasswordActivity, LoginActivity.class));
                resetPasswordActivity.finish();
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                // The manager must be stored on the activity before the success listener is added,
                // because UpdateCheckFunction and the install click in ClickActionHandler read
                // splashActivity.appUpdateManager.
                AppUpdateManager create = AppUpdateManagerFactory.create(splashActivity.getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(create, "create(applicationContext)");
                splashActivity.appUpdateManager = create;
                Task appUpdateInfo = create.getAppUpdateInfo();
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateManager.appUpdateInfo");
                AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                if (appUpdateManager != null) {
                    // Registering the install-state listener lets SplashInstallStateListener call
                    // back when the download finishes.
                    appUpdateManager.registerListener(splashActivity.installStateListener);
                    appUpdateInfo.addOnSuccessListener(new FunctionSuccessListener(new UpdateCheckFunction(splashActivity)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            default:
                Intent intent2 = new Intent();
                intent2.putExtra("scheduleClassStatus", "Done");
                Activity activity2 = (UpcomingClassesScheduleActivity) baseActivity;
                // Returns RESULT_OK (-1) with a scheduleClassStatus extra of "Done" to the screen
                // that started this one for a result.
                activity2.setResult(-1, intent2);
                activity2.finish();
                return;
        }
    }
}
