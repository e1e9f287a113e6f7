/*
 * Holds the two strings Gson reads from the "Message" and "AuthToken" keys; with no setters, they
 * change only through deserialization.
 */
package com.alrevia.kipslms.models.responses.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class OtpResponse {

    @Expose
    @SerializedName("Message")
    private String message;


    @Expose
    @SerializedName("AuthToken")
    private String authToken;

    public final String getMessage() {
        return this.message;
    }

    public final String getAuthToken() {
        return this.authToken;
    }
}
