/*
 * Stand-in of the meeting SDK's join parameters, for building and running without the SDK: who
 * joins which meeting with which password.
 */
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}
