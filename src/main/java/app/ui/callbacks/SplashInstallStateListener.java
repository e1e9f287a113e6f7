/*
 * Watches install-state updates from the Play Core update flow started on the splash screen, and
 * calls onUpdateDownloaded on SplashActivity once the download has finished.
 */
package app.ui.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.alrevia.kipslms.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashInstallStateListener implements InstallStateUpdatedListener {
    public final SplashActivity activity;

    public SplashInstallStateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(installState, "state");
        // 2: downloading, 11: downloaded
        if (installState.installStatus() == 2) {
            installState.bytesDownloaded();
            installState.totalBytesToDownload();
        } else if (installState.installStatus() == 11) {
            // Only the downloaded status reaches this call, and every other status leaves the
            // activity untouched.
            splashActivity.onUpdateDownloaded();
        }
    }
}
