/*
 * Base class for the app's screens. onCreate sets the secure window flag, applies a process-wide
 * mode to all live delegates and creates the loading dialog. The helpers load the profile through
 * ProfilePictureCallback2, open the notifications screen, show a ProfileDialog and set up a
 * toolbar with a back icon. The listener field is read by the unread-count callbacks to refresh
 * the main screen's badge.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiCall;
import app.dialogs.ProfileDialog;
import app.dialogs.ProgressHelper;
import app.network.RequestExecutor;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.NotificationsActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The notification-count callbacks read this and cast it to MainActivity, and while it is null
     * no badge refresh happens.
     */
    public MainScreenCallback listener;
    /**
     * It is created in onCreate, so getLoadingDialog throws UninitializedPropertyAccessException
     * if called before onCreate.
     */
    public ProgressHelper loadingDialog;

    public final ProgressHelper getLoadingDialog() {
        ProgressHelper progressHelper = this.loadingDialog;
        if (progressHelper != null) {
            return progressHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }

    public final void loadProfile() {
        // The result goes to ProfilePictureCallback2, which updates the session and the stored
        // user, and on failure shows a MessageDialog on this activity.
        ApiCall apiCall = new ApiCall(new ProfilePictureCallback2(this));
        RequestExecutor.enqueue(apiCall, apiCall.api.getProfile());
    }

    public final void openNotifications(String str) {
        // The id travels as the "candidateSosId" extra, and a null argument throws before the
        // Intent is built.
        Intrinsics.checkNotNullParameter(str, "candidateSosId");
        Intent intent = new Intent(this, NotificationsActivity.class);
        intent.putExtra("candidateSosId", str);
        startActivity(intent);
    }

    public final void showLoader() {
        new ProfileDialog(this).show();
    }

    public final void setActionBarIcon(Drawable drawable) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
    }

    /**
     * setSupportActionBar must run first. Each later getSupportActionBar call is null-checked, so
     * with no action bar attached the toolbar is left unconfigured rather than throwing.
     */
    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setHomeAsUpIndicator(R.drawable.ic_back_blue_background);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        getWindow().setFlags(8192, 8192);
        // switch the shared mode to 1 and re-apply it to every live delegate
        if (AppCompatDelegate.getDefaultNightMode() != 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        this.loadingDialog = new ProgressHelper(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so the same back handling applies, and
        // returning true marks the event handled.
        onBackPressed();
        return true;
    }
}
