/*
 * Holds a note's modification time from the ModifiedOn object. It has the same Format and Value
 * string pair as CreatedOn but is a separate type, both strings are kept as read, and either is
 * null if its key is absent.
 */
package com.alrevia.kipslms.models.responses.notes;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class ModifiedOn {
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
