/*
 * Stand-in of the meeting SDK's annotation window info, for building and running without the SDK:
 * the offset and zoom of the canvas in the window.
 */
package com.belrozo.annotate;

public class AnnoWindowInfo {

    public float offsetX = 0f;
    public float offsetY = 0f;
    public float zoomFactor = 1f;
}
