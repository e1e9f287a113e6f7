/*
 * Stand-in of the meeting SDK's in-meeting service, for building and running without the SDK. It
 * keeps the listeners the app registers, to which MeetingService reports the participant joining
 * and leaving the meeting.
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class InMeetingService {
    private final InMeetingAnnotationController annotationController = new InMeetingAnnotationController();
    private final List<InMeetingServiceListener> listeners = new ArrayList<>();

    public InMeetingAnnotationController getInMeetingAnnotationController() {
        return annotationController;
    }

    /**
     * A listener added twice is kept once, so it hears each event once.
     */
    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * A copy, so that a listener may add another while an event is being reported.
     */
    List<InMeetingServiceListener> listeners() {
        return new ArrayList<>(listeners);
    }
}
