/*
 * Holds one date as two strings, Value and Format, kept as received without parsing. Both start
 * empty, so a missing key gives an empty string, while a setter given null replaces that default.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class CourseDate {
    @SerializedName("Format")
    @Expose
    private String format = "";

    @SerializedName("Value")
    @Expose
    private String value = "";

    public final String getFormat() {
        return this.format;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
