/*
 * Stand-in of the meeting SDK's meeting-state listener, for building and running without the SDK.
 */
package us.zoom.sdk;

public interface MeetingServiceListener {

    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);

    void onMeetingParameterNotification(MeetingParameter meetingParameter);
}
