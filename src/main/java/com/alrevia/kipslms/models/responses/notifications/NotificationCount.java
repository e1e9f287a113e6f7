/*
 * Holds the single Count value as a String. Gson stores a JSON number here as text, so callers
 * must parse it themselves.
 */
package com.alrevia.kipslms.models.responses.notifications;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class NotificationCount {
    @SerializedName("Count")
    @Expose
    private String count;

    public final String getCount() {
        return count;
    }

    public final void setCount(String count) {
        this.count = count;
    }
}
