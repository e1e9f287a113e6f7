/*
 * Runs after the splash delay and routes the user. When a User is stored, it loads that user into
 * the UserSession and opens MainActivity; otherwise it opens LoginActivity.
 */
package app.ui.callbacks;


import app.stats.PrefsStore;
import com.alrevia.kipslms.activities.LoginActivity;
import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.activities.SplashActivity;
import com.alrevia.kipslms.models.custom.UserSession;
import com.alrevia.kipslms.models.responses.User;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.NavigationHelper;

import java.util.TimerTask;

public final class SplashRedirectTask extends TimerTask {
    public final SplashActivity activity;

    public SplashRedirectTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * run is invoked on the thread of the Timer that scheduled it.
     */
    @Override
    public final void run() {
        PrefsStore store = PrefsStore.getInstance();
        SplashActivity splashActivity = this.activity;
        // The session is initialised before MainActivity opens, so the main screen starts with the
        // user's data already in place.
        if (store.getUser() != null) {
            UserSession singleton = UserSession.Companion.singleton();
            User user = store.getUser();
            Intrinsics.checkNotNull(user);
            singleton.initWithUserObject(user);
            NavigationHelper navigationHelper = MainActivity.Companion;
            navigationHelper.openScreen(splashActivity);
            return;
        }
        NavigationHelper navigationHelper2 = LoginActivity.Companion;
        navigationHelper2.openScreen(splashActivity);
    }
}
