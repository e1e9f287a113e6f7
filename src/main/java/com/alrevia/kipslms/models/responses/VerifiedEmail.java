/*
 * Gson model for an email verification response, holding the address and an auth token from the
 * keys Email and AuthToken. Neither field has a default, so either stays null when its key is
 * missing.
 */
package com.alrevia.kipslms.models.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class VerifiedEmail {
    @SerializedName("AuthToken")
    @Expose
    private String authToken;

    @SerializedName("Email")
    @Expose
    private String email;

    public final String getAuthToken() {
        return this.authToken;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
