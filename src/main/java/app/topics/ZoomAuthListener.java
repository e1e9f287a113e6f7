/*
 * Logs Zoom SDK authentication events under the tag "d". The two expiry callbacks write a fixed
 * text, the login and logout callbacks write their numeric result, and none of them changes any
 * state.
 */
package app.topics;

import android.util.Log;

import us.zoom.sdk.ZoomSDKAuthenticationListener;

public final class ZoomAuthListener implements ZoomSDKAuthenticationListener {
    @Override // us.zoom.sdk.ZoomSDKAuthenticationListener
    public final void onZoomAuthIdentityExpired() {
        Log.d("d", "d");
    }

    @Override // us.zoom.sdk.ZoomSDKAuthenticationListener
    public final void onZoomIdentityExpired() {
        Log.d("d", "d");
    }

    @Override // us.zoom.sdk.ZoomSDKAuthenticationListener
    public final void onZoomSDKLoginResult(long result) {
        Log.d("d", String.valueOf(result));
    }

    @Override // us.zoom.sdk.ZoomSDKAuthenticationListener
    public final void onZoomSDKLogoutResult(long result) {
        Log.d("d", String.valueOf(result));
    }
}
