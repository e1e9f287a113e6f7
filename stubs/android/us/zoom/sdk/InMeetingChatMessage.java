/*
 * Stand-in of the meeting SDK's chat message, for building and running without the SDK. Only the
 * host sends one; the app logs it as it comes.
 */
package us.zoom.sdk;

public interface InMeetingChatMessage {
}
