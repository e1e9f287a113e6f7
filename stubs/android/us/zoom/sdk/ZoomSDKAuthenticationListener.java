/*
 * Stand-in of the meeting SDK's sign-in listener, for building and running without the SDK. The
 * stand-in reports an expired start-up token here; it has no user log-in, so the login and logout
 * results are never sent.
 */
package us.zoom.sdk;

public interface ZoomSDKAuthenticationListener {

    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();
}
