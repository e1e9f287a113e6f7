/*
 * Stand-in of the meeting SDK's meeting states, for building and running without the SDK: the
 * ones the stand-in's MeetingService goes through.
 */
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING
}
