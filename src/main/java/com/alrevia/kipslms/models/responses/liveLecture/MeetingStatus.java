/*
 * Name/value pair read from JSON by Gson. Because Gson builds it through the implicit no-argument
 * constructor, an absent "Name" leaves "" and an absent "Value" leaves 0.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class MeetingStatus {
    /**
     * The "" initializer covers a missing key, but an explicit JSON null still overwrites it with
     * null.
     */
    @Expose
    @SerializedName("Name")
    private String name = "";

    @Expose
    @SerializedName("Value")
    private int value;

    public final String getName() {
        return this.name;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
