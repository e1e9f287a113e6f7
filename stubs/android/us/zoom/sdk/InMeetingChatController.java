/*
 * Stand-in of the meeting SDK's chat controller, for building and running without the SDK: the
 * app names only its webinar panelist chat privileges, which only the host reports.
 */
package us.zoom.sdk;

public interface InMeetingChatController {

    enum MobileRTCWebinarPanelistChatPrivilege {
    }
}
