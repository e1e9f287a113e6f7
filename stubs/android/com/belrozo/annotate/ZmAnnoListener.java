/*
 * Stand-in of the meeting SDK's annotation listener, for building and running without the SDK:
 * the engine reports the end of a page export through it.
 */
package com.belrozo.annotate;

public abstract class ZmAnnoListener {

    public void onExportSingleDone(boolean success) {
    }
}
