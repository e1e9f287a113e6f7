/*
 * Stand-in of the meeting SDK's screen-share annotation controller, for building and running
 * without the SDK. The stand-in shows no shared screen, so there is nothing to annotate and both
 * calls change nothing.
 */
package us.zoom.sdk;

public class InMeetingAnnotationController {

    public void disableViewerAnnotation(boolean disable) {
    }

    public void stopAnnotation() {
    }
}
