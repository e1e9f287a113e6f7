/*
 * Stand-in of the meeting SDK's native cloud document manager of a meeting, for building and
 * running without the SDK.
 */
package com.belrozo.videobox.confapp;

public class CmmCloudDocumentMgr {

    public void setDisplayWnd(int left, int top, int width, int height) {
    }
}
