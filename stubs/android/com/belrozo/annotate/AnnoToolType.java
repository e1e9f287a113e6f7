/*
 * Stand-in of the meeting SDK's annotation tool types, for building and running without the SDK.
 * The toolbar and its popups pass tools around by ordinal.
 */
package com.belrozo.annotate;

public enum AnnoToolType {
    ANNO_TOOL_TYPE_NONE,
    ANNO_TOOL_TYPE_PICKER,
    ANNO_TOOL_TYPE_PAN,
    ANNO_TOOL_TYPE_PEN,
    ANNO_TOOL_TYPE_HIGHLIGHTER,
    ANNO_TOOL_TYPE_AUTO_LINE,
    ANNO_TOOL_TYPE_AUTO_ARROW1,
    ANNO_TOOL_TYPE_AUTO_DOUBLE_ARROW,
    ANNO_TOOL_TYPE_AUTO_RECTANGLE,
    ANNO_TOOL_TYPE_AUTO_ELLIPSE,
    ANNO_TOOL_TYPE_AUTO_DIAMOND,
    ANNO_TOOL_TYPE_AUTO_TRIANGLE,
    ANNO_TOOL_TYPE_TEXTBOX,
    ANNO_TOOL_TYPE_STICKY_NOTE,
    ANNO_TOOL_TYPE_ERASER
}
