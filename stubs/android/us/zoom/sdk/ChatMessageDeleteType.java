/*
 * Stand-in of the meeting SDK's kinds of chat deletion, for building and running without the SDK.
 * Only the host names one; the app does not read it.
 */
package us.zoom.sdk;

public enum ChatMessageDeleteType {
}
