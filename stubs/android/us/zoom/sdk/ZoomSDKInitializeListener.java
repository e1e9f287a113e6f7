/*
 * Stand-in of the meeting SDK's start-up listener, for building and running without the SDK:
 * ZoomSDK.initialize reports its result here (error code 0 is success), and an expired sign-in
 * token is reported as onZoomAuthIdentityExpired.
 */
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {

    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
