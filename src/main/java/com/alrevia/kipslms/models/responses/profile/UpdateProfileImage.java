/*
 * Groups three strings under the keys "Extension", "ImageName" and "ProfileImage", filled either
 * by Gson or through the setters. It checks no format or length, so whatever string is set is what
 * serialization writes. An unset field stays null, and a default Gson leaves it out of its output.
 */
package com.alrevia.kipslms.models.responses.profile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class UpdateProfileImage
{

    @Expose
    @SerializedName("Extension")
    private String Extension;

    @Expose
    @SerializedName("ImageName")
    private String ImageName;

    @Expose
    @SerializedName("ProfileImage")
    private String ProfileImage;

    public final String getExtension()
    {
        return Extension;
    }

    public final String getImageName()
    {
        return ImageName;
    }

    public final String getProfileImage()
    {
        return ProfileImage;
    }

    public final void setExtension(String extension)
    {
        Extension = extension;
    }

    public final void setImageName(String imageName)
    {
        ImageName = imageName;
    }

    public final void setProfileImage(String profileImage)
    {
        ProfileImage = profileImage;
    }
}
