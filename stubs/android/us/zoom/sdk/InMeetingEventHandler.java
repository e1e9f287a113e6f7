/*
 * Stand-in of the meeting SDK's answer handle for the host's questions (name, password,
 * registration), for building and running without the SDK. Only the host sends one; the app logs
 * it as it comes.
 */
package us.zoom.sdk;

public interface InMeetingEventHandler {
}
