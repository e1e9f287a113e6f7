/*
 * A stand-in of the Play Store for running the app under Robolectric, which has no store (and the
 * update library talks only to the official one): the host answers the app's in-app update check
 * with the update library's own FakeAppUpdateManager, a store that offers no update. The app's
 * call, AppUpdateManagerFactory.create, stays as it is; robolectric.properties registers this
 * shadow for the update library's package.
 */
package hoststubs;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public class PlayStoreStandIn {
    @Implementation
    protected static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
