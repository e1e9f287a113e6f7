/*
 * Stand-in of the meeting SDK's meeting description, for building and running without the SDK.
 * Only the host fills it; the app logs it as it comes.
 */
package us.zoom.sdk;

public class MeetingParameter {
}
