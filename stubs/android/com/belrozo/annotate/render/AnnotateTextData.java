/*
 * Stand-in of the meeting SDK's text annotation data, for building and running without the SDK:
 * the text, box and style of an edited text box or sticky note as handed to the engine.
 */
package com.belrozo.annotate.render;

public class AnnotateTextData {

    private String text = "";
    private int padding;
    private int posX;
    private int posY;
    private int width;
    private int height;
    private int textWidth;
    private int textHeight;
    private int textAlignment;
    private int fontSize;
    private int textLength;
    private int textColor;
    private int lineCount;
    private boolean bold;
    private boolean italic;
    private boolean underLine;
    private int bgColor;

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** The text as UTF-16 code units, the form the engine takes it in. */
    public short[] getTextShortArr() {
        short[] arr = new short[text.length()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (short) text.charAt(i);
        }
        return arr;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public String toString() {
        return "AnnotateTextData{text='" + text + "', padding=" + padding + ", posX=" + posX
                + ", posY=" + posY + ", width=" + width + ", height=" + height + ", textWidth="
                + textWidth + ", textHeight=" + textHeight + ", textAlignment=" + textAlignment
                + ", fontSize=" + fontSize + ", textLength=" + textLength + ", textColor="
                + textColor + ", lineCount=" + lineCount + ", bold=" + bold + ", italic=" + italic
                + ", underLine=" + underLine + ", bgColor=" + bgColor + "}";
    }
}
