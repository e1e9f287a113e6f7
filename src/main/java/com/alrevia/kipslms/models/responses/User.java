/*
 * Gson model for the user object, mapping snake_case JSON keys to fields.
 * UserSession.initWithUserObject copies the tokens, role, user name, id, full name, picture, phone
 * number, email and how-you-know flag from it into the session. Country code, phone code, expiry,
 * token type and the enrolled and guardian flags are not copied and live only here. Strings
 * default to empty, and numbers and flags to 0 and false, when a key is absent.
 */
package com.alrevia.kipslms.models.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents the authenticated user payload.
 */
@Keep
public final class User {
    @SerializedName("access_token")
    @Expose
    private String accessToken = "";

    @SerializedName("country_code")
    @Expose
    private String countryCode = "";

    @SerializedName("email")
    @Expose
    private String email = "";

    /**
     * 0 when the key is absent.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;

    /**
     * Becomes customerName in UserSession, not a field named after the full name.
     */
    @SerializedName("full_name")
    @Expose
    private String fullName = "";

    @SerializedName("is_enrolled")
    @Expose
    private boolean isEnrolled;

    @SerializedName("is_guardian_signup")
    @Expose
    private boolean isGuardianSignup;

    /**
     * The key mixes lowercase with a capital A and must match the JSON exactly; a mismatch leaves
     * the flag false. UserSession reads it through getHowYouKnow.
     */
    @SerializedName("is_how_you_know_Answered")
    @Expose
    private boolean howYouKnow;

    /**
     * A number, while countryCode above is kept as a string.
     */
    @SerializedName("phone_code")
    @Expose
    private int phoneCode;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber = "";

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken = "";

    @SerializedName("token_type")
    @Expose
    private String tokenType = "";

    /**
     * An int here, but UserSession stores it as text through String.valueOf.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("user_name")
    @Expose
    private String userName = "";

    @SerializedName("user_profile_picture")
    @Expose
    private String userProfilePicture = "";

    @SerializedName("user_role")
    @Expose
    private String userRole = "";

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getExpiresIn() {
        return this.expiresIn;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final boolean getHowYouKnow() {
        return this.howYouKnow;
    }

    public final int getPhoneCode() {
        return this.phoneCode;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserProfilePicture() {
        return this.userProfilePicture;
    }

    public final String getUserRole() {
        return this.userRole;
    }

    /**
     * The getter drops the get prefix, and its setter is setEnrolled, while the field keeps the is
     * prefix.
     */
    public final boolean isEnrolled() {
        return this.isEnrolled;
    }

    public final boolean isGuardianSignup() {
        return this.isGuardianSignup;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEnrolled(boolean isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public final void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setGuardianSignup(boolean isGuardianSignup) {
        this.isGuardianSignup = isGuardianSignup;
    }

    public final void setHowYouKnow(boolean howYouKnow) {
        this.howYouKnow = howYouKnow;
    }

    public final void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserProfilePicture(String userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }

    public final void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
