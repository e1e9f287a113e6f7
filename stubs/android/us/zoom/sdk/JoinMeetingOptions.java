/*
 * Stand-in of the meeting SDK's join options, for building and running without the SDK: how the
 * host's meeting screen looks and which of its features are offered. The stand-in has no meeting
 * screen, so it keeps them only.
 */
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_meeting_end_message;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public int invite_options;
    public boolean no_audio;
    public boolean no_video;
    public boolean no_webinar_register_dialog;
    public boolean no_invite;
    public boolean no_meeting_error_message;
    public int meeting_views_options;
}
