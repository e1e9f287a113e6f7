/*
 * Stand-in of the meeting SDK's text-box contextual menu event, for building and running without
 * the SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class TextEvent {

    public float left;
    public float top;
    public float right;
    public float bottom;
    public int textColor;
    public int fontSize;
    public int textAlignment;
    public boolean bold;
    public boolean italic;
    public boolean underLine;
    public String text;
}
