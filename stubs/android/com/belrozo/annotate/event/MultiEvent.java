/*
 * Stand-in of the meeting SDK's multi-selection contextual menu event, for building and running
 * without the SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class MultiEvent {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int color32;
    public boolean isGroup;
    public boolean isGroupEnable;
    public boolean isMultiColor;
    public int multiAlignment;
    public int multiDistribute;
}
