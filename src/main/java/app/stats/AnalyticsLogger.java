/*
 * Sends named analytics events through FirebaseAnalytics, tagging each one with the current user's
 * name when one is set. Any failure is reported and then swallowed rather than thrown.
 */
package app.stats;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrevia.kipslms.MyApp;
import com.alrevia.kipslms.models.custom.UserSession;

import lifecycle.NavigationHelper;

public final class AnalyticsLogger {
    public static final Object lock = new Object();
    public static AnalyticsLogger instance;

    /**
     * The one shared logger, created under the lock on first use.
     */
    public static AnalyticsLogger getInstance() {
        AnalyticsLogger logger = instance;
        if (logger == null) {
            synchronized (lock) {
                logger = instance;
                if (logger == null) {
                    logger = new AnalyticsLogger();
                    instance = logger;
                }
            }
        }
        return logger;
    }

    public static void logException(String exption, String s) {
        try {
            Bundle params = new Bundle();

            // The exception text is attached only together with the username, so with no username
            // the event goes out with an empty bundle.
            if (UserSession.Companion.singleton().getUserName() != null) {
                params.putString("Username", UserSession.Companion.singleton().getUserName());
                params.putString("Exception", exption);
            }

            MyApp app = MyApp.instance;
            FirebaseAnalytics.getInstance(NavigationHelper.getAppContext()).logEvent(s, params);
        } catch (Exception e) {
            WeekDaysTypeToken.INSTANCE.onError();
            e.printStackTrace();
        }
    }

    public static void logEvent2(String s) {
        try {
            Bundle firebaseExamParams = new Bundle();

            if (UserSession.Companion.singleton().getUserName() != null) {
                firebaseExamParams.putString("Username", UserSession.Companion.singleton().getUserName());
            }

            MyApp app = MyApp.instance;
            FirebaseAnalytics.getInstance(NavigationHelper.getAppContext()).logEvent(s, firebaseExamParams);
        } catch (Exception e) {
            WeekDaysTypeToken.INSTANCE.onError();
            e.printStackTrace();
        }
    }
}
