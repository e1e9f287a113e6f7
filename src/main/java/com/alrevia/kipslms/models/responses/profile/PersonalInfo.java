/*
 * Carries a person's profile record as Gson parses it, mapping each capitalized JSON key onto a
 * private field that its getter returns unchanged. Every value is a String except PhoneCode, which
 * is a boxed Integer. A key missing from the JSON leaves its field null. Only the time-zone id has
 * a setter, so it is the one value code can replace after parsing.
 */
package com.alrevia.kipslms.models.responses.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class PersonalInfo
{
    @Expose
    @SerializedName("CandidateImage")
    private String candidateImage;

    @Expose
    @SerializedName("CellPhone")
    private String cellPhone;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    @Expose
    @SerializedName("CurrentAddress")
    private String currentAddress;

    @Expose
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("FatherName")
    private String fatherName;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    @Expose
    @SerializedName("Gender")
    private String gender;

    @Expose
    @SerializedName("Nationality")
    private String nationality;

    @Expose
    @SerializedName("PermanentAddress")
    private String permanentAddress;

    /**
     * PhoneCode is read as an integer, so a JSON value Gson cannot read as one makes the whole
     * parse fail.
     */
    @Expose
    @SerializedName("PhoneCode")
    private Integer phoneCode;

    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;

    /**
     * The annotation string must match the server's key spelling exactly; the field name can
     * change freely, but a changed key string leaves the field null.
     */
    @Expose
    @SerializedName("ResidancePhone")
    private String residancePhone;

    @Expose
    @SerializedName("TimeZoneId")
    private String timeZoneId;

    public final String getCandidateImage()
    {
        return candidateImage;
    }

    public final String getCellPhone()
    {
        return cellPhone;
    }

    public final String getCity()
    {
        return city;
    }

    public final String getCountryCode()
    {
        return countryCode;
    }

    public final String getCurrentAddress()
    {
        return currentAddress;
    }

    public final String getDateOfBirth()
    {
        return dateOfBirth;
    }

    public final String getEmail()
    {
        return email;
    }

    public final String getFatherName()
    {
        return fatherName;
    }

    public final String getFullName()
    {
        return fullName;
    }

    public final String getGender()
    {
        return gender;
    }

    public final String getNationality()
    {
        return nationality;
    }

    public final String getPermanentAddress()
    {
        return permanentAddress;
    }

    /**
     * Returns a boxed Integer that is null when PhoneCode was absent, so unboxing it into an int
     * throws NullPointerException.
     */
    public final Integer getPhoneCode()
    {
        return phoneCode;
    }

    public final String getProfileImage()
    {
        return profileImage;
    }

    public final String getResidancePhone()
    {
        return residancePhone;
    }

    public final String getTimeZoneId()
    {
        return timeZoneId;
    }

    /**
     * Replaces the parsed time-zone id in memory only; no other field on this object changes.
     */
    public final void setTimeZoneId(String timeZoneId)
    {
        this.timeZoneId = timeZoneId;
    }
}
