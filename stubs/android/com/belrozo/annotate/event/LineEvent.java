/*
 * Stand-in of the meeting SDK's line contextual menu event, for building and running without the
 * SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class LineEvent {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int lineColor;
    public int lineThickness;
    public int startLineHeadType;
    public int endLineHeadType;
    public int dashStyle;
    public int lineType;
}
