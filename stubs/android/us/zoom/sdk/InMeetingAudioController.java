/*
 * Stand-in of the meeting SDK's audio controller, for building and running without the SDK: the
 * app names only its microphone error kinds, which only the host reports.
 */
package us.zoom.sdk;

public interface InMeetingAudioController {

    enum MobileRTCMicrophoneError {
    }
}
