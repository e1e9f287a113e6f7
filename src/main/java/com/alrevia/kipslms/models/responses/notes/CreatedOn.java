/*
 * Carries a note's creation timestamp as two raw strings, Format and Value, copied by Gson from
 * the CreatedOn object. Nothing here parses or checks them, so callers must interpret Value
 * themselves.
 */
package com.alrevia.kipslms.models.responses.notes;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CreatedOn {
    @SerializedName("Format")
    @Expose
    private String format;
    @SerializedName("Value")
    @Expose
    private String value;

    public final String getFormat() {
        return format;
    }

    public final String getValue() {
        return value;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
