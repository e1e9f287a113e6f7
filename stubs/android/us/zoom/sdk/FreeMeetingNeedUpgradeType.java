/*
 * Stand-in of the meeting SDK's kinds of free-meeting upgrade notice, for building and running
 * without the SDK. Only the host names one; the app logs it as it comes.
 */
package us.zoom.sdk;

public enum FreeMeetingNeedUpgradeType {
}
