/*
 * Handles the login reply: it stores the returned user in preferences and in the session
 * singleton, logs two Firebase Analytics events and opens the main screen, or shows the error on
 * failure.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;

import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import app.callbacks.ApiCallback;
import app.stats.AnalyticsLogger;
import app.stats.PrefsStore;
import app.stats.StatsUtils;
import lifecycle.NavigationHelper;

public final class LoginCallback implements ApiCallback {

    public final ProgressHelper loader;
    public final LoginActivity activity;

    public LoginCallback(ProgressHelper loader, LoginActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // The loader is dismissed first, so it is already closed whatever happens in the steps
        // that follow.
        loader.dismiss();
        User user = (User) data;
        PrefsStore.getInstance().saveUser(user);
        UserSession.Companion.singleton().initWithUserObject(user);
        AnalyticsLogger.getInstance();
        String userRole = user.getUserRole();
        // Each event is logged in its own try block, so a failure in either is only printed and
        // never stops the start of MainActivity below; the first event carries the user's role
        // under the key login.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("login", userRole);
            FirebaseAnalytics.getInstance(NavigationHelper.getAppContext()).logEvent("login", bundle);
        } catch (Exception e) {
            StatsUtils.getInstance();
            e.printStackTrace();
        }
        AnalyticsLogger.getInstance();
        try {
            FirebaseAnalytics.getInstance(NavigationHelper.getAppContext()).logEvent("UserLog", new Bundle());
        } catch (Exception e2) {
            StatsUtils.getInstance();
            e2.printStackTrace();
        }
        MainActivity.Companion.openScreen(activity);
    }

    @Override
    public final void onFailure(String errorMsg) {
        // Failure closes the loader and keeps the user on the login screen with an error dialog.
        loader.dismiss();
        new MessageDialog(activity, errorMsg, 2, null).show();
    }
}
