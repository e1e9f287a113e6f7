/*
 * Stand-in of the meeting SDK's annotation renderer, for building and running without the SDK.
 * With no document open there are no feedback marks to clear.
 */
package com.belrozo.annotate.render;

public class AnnoRender {

    public void startFeedbackClearTimer(int seconds) {
    }
}
