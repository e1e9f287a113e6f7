/*
 * Stand-in of the meeting SDK's popup item, for building and running without the SDK: the value
 * an item selects, what it shows (a color, a drawable or a number) and its accessibility text.
 */
package com.belrozo.annotate.popup.menupopup;

public class CommonPopupModel {

    private final int value;
    private final int show;
    private final int desc;

    public CommonPopupModel(int value, int show, int desc) {
        this.value = value;
        this.show = show;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public int getShow() {
        return show;
    }

    public int getDesc() {
        return desc;
    }
}
