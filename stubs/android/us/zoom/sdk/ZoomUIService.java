/*
 * Stand-in of the meeting SDK's meeting-screen service, for building and running without the SDK.
 * The stand-in has no meeting screen, so the setting changes nothing.
 */
package us.zoom.sdk;

public class ZoomUIService {

    public void hideMeetingInviteUrl(boolean hide) {
    }
}
