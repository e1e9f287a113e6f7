/*
 * Holds the access token, refresh token and expiry returned by a token refresh, read from the keys
 * Access_token, Expires_in and Refresh_token. Both tokens default to empty strings and expiresIn
 * to 0 when their key is missing.
 */
package com.alrevia.kipslms.models.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Auth refresh token payload.
 */
@Keep
public final class RefreshToken {
    @SerializedName("Access_token")
    @Expose
    private String accessToken = "";

    @SerializedName("Expires_in")
    @Expose
    private int expiresIn;

    @SerializedName("Refresh_token")
    @Expose
    private String refreshToken = "";

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
