/*
 * The Application class named in the manifest. It keeps the running instance in a static field,
 * which NavigationHelper.getAppContext, PrefsStore and AnalyticsLogger read, and hands out the
 * application context to code that has no activity at hand.
 */
package com.alrevia.kipslms;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {
    public static MyApp instance;

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
