/*
 * Pairs a feature's Name string with a numeric Value as read from JSON. The name defaults to empty
 * and the value to 0 when their keys are missing.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class FeatureId {
    @SerializedName("Name")
    @Expose
    private String name = "";

    @SerializedName("Value")
    @Expose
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
