/*
 * Holds one text/value pair that Gson reads from JSON: the "Text" key fills text and the "Value"
 * key fills value. Both fields stay null when their key is absent.
 */
package com.alrevia.kipslms.models.responses.howYouKnowKips;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class RadioButtonModel {
    @Expose
    @SerializedName("Text")
    private String text;

    @Expose
    @SerializedName("Value")
    private String value;

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
