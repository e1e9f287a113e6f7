/*
 * Holds a notification's delivery time as the raw Format and Value strings from the DeliveredOn
 * JSON object. No parsing happens here, and either field is null when its key is missing.
 */
package com.alrevia.kipslms.models.responses.notifications;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class DeliveredOn {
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
