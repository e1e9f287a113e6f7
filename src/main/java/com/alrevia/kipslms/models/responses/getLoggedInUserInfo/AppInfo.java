/*
 * Application release details decoded by Gson: store links for Android and iOS, the latest version
 * name and code, and a force-update flag. The constructor sets every String field to the empty
 * string, so keys missing from the JSON leave "" rather than null. A key sent as an explicit null
 * still overwrites the default with null, because Gson sets reference fields to whatever it reads.
 */
package com.alrevia.kipslms.models.responses.getLoggedInUserInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class AppInfo {

    @Expose
    @SerializedName("AndroidPlayStoreUrl")
    private String androidPlayStoreUrl;

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @Expose
    @SerializedName("ForceUpdateApp")
    private boolean forceUpdateApp;

    /**
     * Bound to the key IOSAppStoreUrl, even though the field and its accessors say Uri.
     */
    @Expose
    @SerializedName("IOSAppStoreUrl")
    private String iosAppStoreUri;

    @Expose
    @SerializedName("LatestAppCode")
    private String latestAppCode;

    @Expose
    @SerializedName("LatestAppVersion")
    private String latestAppVersion;

    public AppInfo() {
        String empty = "";
        this.latestAppVersion = empty;
        this.latestAppCode = empty;
        this.iosAppStoreUri = empty;
        this.androidPlayStoreUrl = empty;
    }

    public final String getAndroidPlayStoreUrl() {
        return this.androidPlayStoreUrl;
    }

    public final boolean getForceUpdateApp() {
        return this.forceUpdateApp;
    }

    public final String getIosAppStoreUri() {
        return this.iosAppStoreUri;
    }

    public final String getLatestAppCode() {
        return this.latestAppCode;
    }

    public final String getLatestAppVersion() {
        return this.latestAppVersion;
    }

    public final void setAndroidPlayStoreUrl(String androidPlayStoreUrl) {
        this.androidPlayStoreUrl = androidPlayStoreUrl;
    }

    public final void setForceUpdateApp(boolean forceUpdateApp) {
        this.forceUpdateApp = forceUpdateApp;
    }

    public final void setIosAppStoreUri(String iosAppStoreUri) {
        this.iosAppStoreUri = iosAppStoreUri;
    }

    public final void setLatestAppCode(String latestAppCode) {
        this.latestAppCode = latestAppCode;
    }

    public final void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

}
