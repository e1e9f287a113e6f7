/*
 * Stand-in of the meeting SDK's feedback render event sink, for building and running without the
 * SDK. It hands out the renderer of collaborator feedback marks.
 */
package com.belrozo.annotate;

import com.belrozo.annotate.render.AnnoRender;

public class FeedbackRenderEventSink {

    private final AnnoRender mAnnoRender = new AnnoRender();

    public AnnoRender getAnnoRender() {
        return mAnnoRender;
    }
}
