/*
 * Stand-in of the meeting SDK's "open link" EventBus event, for building and running without the
 * SDK: a link tapped in a message, with its session and the view it was tapped in.
 */
package us.zoom.proguard;

import android.view.View;

public class OpenLinkEvent {

    private final String link;
    private final String sessionId;
    private final View sensor;

    public OpenLinkEvent(String link, String sessionId, View sensor) {
        this.link = link;
        this.sessionId = sessionId;
        this.sensor = sensor;
    }

    public String getLink() {
        return link;
    }

    public String getSessionId() {
        return sessionId;
    }

    public View getSensor() {
        return sensor;
    }
}
