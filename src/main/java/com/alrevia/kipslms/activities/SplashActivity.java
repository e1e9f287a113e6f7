/*
 * The launcher screen. It starts the in-app update check (ActionHandler kind 3): an immediate
 * update, when the store offers one, runs through updateResultLauncher, whose result k_2 handles;
 * otherwise, or once the update is accepted, SplashRedirectTask leaves the splash two seconds later
 * for MainActivity (stored user) or LoginActivity.
 */
package com.alrevia.kipslms.activities;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.exoplayer2.source.k_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.alrevia.kipslms.R;

import app.ui.callbacks.ActionHandler;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ClickActionHandler;
import app.ui.callbacks.OneShotTimer;
import app.ui.callbacks.SplashInstallStateListener;
import app.ui.callbacks.SplashRedirectTask;

public final class SplashActivity extends BaseActivity {
    public AppUpdateManager appUpdateManager;
    public final SplashInstallStateListener installStateListener = new SplashInstallStateListener(this);
    public final ActivityResultLauncher<IntentSenderRequest> updateResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new k_2(this, 0));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        new ActionHandler(this, 3).onConfirm();
    }

    public final void startNextScreen() {
        OneShotTimer.schedule(new SplashRedirectTask(this), 2000L);
    }

    /**
     * Called by SplashInstallStateListener once the update is downloaded: the user installs it
     * from the snackbar (ClickActionHandler kind 0).
     */
    public final void onUpdateDownloaded() {
        Snackbar.make(findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.install, new ClickActionHandler(this, 0))
                .show();
    }
}
