/*
 * Stand-in of the meeting SDK's start-up settings, for building and running without the SDK: the
 * signed token (the SDK signature the LMS service gives for a class), the log switch and the
 * meeting domain.
 */
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String jwtToken;
    public boolean enableLog;
    public String domain;
}
