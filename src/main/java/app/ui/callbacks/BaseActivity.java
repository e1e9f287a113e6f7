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

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.m0_2;
import androidx.appcompat.app.p;
import androidx.appcompat.app.u_2;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiCall;
import app.dialogs.ProfileDialog;
import app.dialogs.ProgressHelper;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.NotificationsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends p {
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
        new ApiCall(new ProfilePictureCallback2(this)).execute();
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
        b_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.q(drawable);
        }
    }

    /**
     * setSupportActionBar must run first. Each later getSupportActionBar call is null-checked, so
     * with no action bar attached the toolbar is left unconfigured rather than throwing.
     */
    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        b_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s();
        }
        b_2 supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.m(true);
        }
        b_2 supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.n();
        }
        b_2 supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.p(R.drawable.ic_back_blue_background);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        getWindow().setFlags(8192, 8192);
        // switch the shared mode to 1 and re-apply it to every live delegate
        if (u_2.r != 1) {
            u_2.r = 1;
            synchronized (u_2.x_3) {
                for (WeakReference reference : (Iterable<WeakReference>) u_2.w_3) {
                    u_2 delegate = (u_2) reference.get();
                    if (delegate != null) {
                        ((m0_2) delegate).n(true, true);
                    }
                }
            }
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
