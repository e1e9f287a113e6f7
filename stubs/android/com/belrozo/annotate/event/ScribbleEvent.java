/*
 * Stand-in of the meeting SDK's scribble contextual menu event, for building and running without
 * the SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class ScribbleEvent {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int color32;
    public int thickness;
}
