/*
 * Name/value pair read by Gson with the same layout as MeetingStatus. A missing "Name" leaves ""
 * and a missing "Value" leaves 0, because Gson runs the implicit no-argument constructor.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class TopicType {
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
