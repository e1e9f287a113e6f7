/*
 * Profile of the signed-in user decoded by Gson, covering names, contact details, confirmation and
 * enrolment flags, role, profile image, time-zone label and a messages timestamp. Each field is
 * filled from the JSON key in its annotation, and the accessors return and replace values with no
 * checks. The constructor gives every String field a non-null empty default, so callers can read
 * strings without null checks when keys are missing, though an explicit JSON null still lands as
 * null.
 */
package com.alrevia.kipslms.models.responses.getLoggedInUserInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class UserInfo {

    @Expose
    @SerializedName("ApplicationMessagesUpdatedOn")
    private String applicationMessagesUpdatedOn;

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * This field and isEnrolled below are primitive booleans, so each reads false when its key is
     * missing.
     */
    @Expose
    @SerializedName("IsEmailConfirmed")
    private boolean isEmailConfirmed;

    @Expose
    @SerializedName("IsEnrolled")
    private boolean isEnrolled;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    /**
     * Held as a String rather than a boolean, like IsOnline and IsPhoneNumberConfirmed below.
     * Gson's string handling turns a JSON true or false into the text "true" or "false", so
     * callers must compare text instead of testing a flag.
     */
    @Expose
    @SerializedName("IsHowYouKnowAnswered")
    private String isHowYouKnowAnswered;

    @Expose
    @SerializedName("IsOnline")
    private String isOnline;

    @Expose
    @SerializedName("IsPhoneNumberConfirmed")
    private String isPhoneNumberConfirmed;

    /**
     * Primitive int, so a missing key leaves 0, which looks the same as a real 0.
     */
    @Expose
    @SerializedName("PhoneCode")
    private int phoneCode;

    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;

    @Expose
    @SerializedName("RoleType")
    private String roleType;

    @Expose
    @SerializedName("TimeZoneDisplayLabel")
    private String timeZoneDisplayLabel;

    /**
     * UserId is kept as text here while Question keeps its UserId as an Integer, so comparing the
     * two needs a conversion.
     */
    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("UserName")
    private String userName;

    /**
     * Sets all thirteen String fields to the empty string. Gson calls this no-argument constructor
     * before filling fields, so the defaults survive only for keys absent from the payload. A
     * String field added later needs its own line here to get the same default.
     */
    public UserInfo() {
        String empty = "";
        this.userName = empty;
        this.userId = empty;
        this.fullName = empty;
        this.email = empty;
        this.roleType = empty;
        this.applicationMessagesUpdatedOn = empty;
        this.profileImage = empty;
        this.isHowYouKnowAnswered = empty;
        this.isPhoneNumberConfirmed = empty;
        this.phoneNumber = empty;
        this.countryCode = empty;
        this.isOnline = empty;
        this.timeZoneDisplayLabel = empty;
    }

    public final String getApplicationMessagesUpdatedOn() {
        return this.applicationMessagesUpdatedOn;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final int getPhoneCode() {
        return this.phoneCode;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final String getRoleType() {
        return this.roleType;
    }

    public final String getTimeZoneDisplayLabel() {
        return this.timeZoneDisplayLabel;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isEmailConfirmed() {
        return this.isEmailConfirmed;
    }

    public final boolean isEnrolled() {
        return this.isEnrolled;
    }

    /**
     * Returns text despite the is prefix, and yields the empty string when the key was missing.
     */
    public final String isHowYouKnowAnswered() {
        return this.isHowYouKnowAnswered;
    }

    public final String isOnline() {
        return this.isOnline;
    }

    public final String isPhoneNumberConfirmed() {
        return this.isPhoneNumberConfirmed;
    }

    public final void setApplicationMessagesUpdatedOn(String applicationMessagesUpdatedOn) {
        this.applicationMessagesUpdatedOn = applicationMessagesUpdatedOn;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailConfirmed(boolean isEmailConfirmed) {
        this.isEmailConfirmed = isEmailConfirmed;
    }

    public final void setEnrolled(boolean isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setHowYouKnowAnswered(String isHowYouKnowAnswered) {
        this.isHowYouKnowAnswered = isHowYouKnowAnswered;
    }

    public final void setOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public final void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPhoneNumberConfirmed(String isPhoneNumberConfirmed) {
        this.isPhoneNumberConfirmed = isPhoneNumberConfirmed;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public final void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public final void setTimeZoneDisplayLabel(String timeZoneDisplayLabel) {
        this.timeZoneDisplayLabel = timeZoneDisplayLabel;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

}
