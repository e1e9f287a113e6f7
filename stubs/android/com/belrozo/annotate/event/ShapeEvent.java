/*
 * Stand-in of the meeting SDK's shape contextual menu event, for building and running without the
 * SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class ShapeEvent {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int color32;
    public int transparency;
    public int annoShapeType;
}
