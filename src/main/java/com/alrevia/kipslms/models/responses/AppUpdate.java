/*
 * Gson model for an app update and settings response: a force-update flag, the latest version and
 * code, a store link, a live chat switch, a video type and a messages timestamp. Each field is
 * read from the PascalCase key named in @SerializedName. Strings default to empty and booleans to
 * false when a key is missing from the JSON.
 */
package com.alrevia.kipslms.models.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class AppUpdate {
    /**
     * Kept as the raw string from the server; nothing here parses it into a date.
     */
    @SerializedName("ApplicationMessagesUpdatedOn")
    @Expose
    private String applicationMessagesUpdatedOn = "";

    @SerializedName("EnableLiveChat")
    @Expose
    private boolean enableLiveChat;

    /**
     * false when the key is absent, so a response without it never forces an update.
     */
    @SerializedName("ForceUpdateApp")
    @Expose
    private boolean forceUpdateApp;

    /**
     * The JSON key starts with a capital I, while the field name starts with a lowercase i.
     */
    @SerializedName("IOSAppStoreUrl")
    @Expose
    private String iOSAppStoreUrl = "";

    /**
     * The code and version below are strings, so comparing them with the installed version
     * numerically needs parsing by the caller.
     */
    @SerializedName("LatestAppCode")
    @Expose
    private String latestAppCode = "";

    @SerializedName("LatestAppVersion")
    @Expose
    private String latestAppVersion = "";

    @SerializedName("VideoType")
    @Expose
    private String videoType = "";

    public final String getApplicationMessagesUpdatedOn() {
        return this.applicationMessagesUpdatedOn;
    }

    public final boolean getEnableLiveChat() {
        return this.enableLiveChat;
    }

    public final boolean getForceUpdateApp() {
        return this.forceUpdateApp;
    }

    public final String getIOSAppStoreUrl() {
        return this.iOSAppStoreUrl;
    }

    public final String getLatestAppCode() {
        return this.latestAppCode;
    }

    public final String getLatestAppVersion() {
        return this.latestAppVersion;
    }

    public final String getVideoType() {
        return this.videoType;
    }

    public final void setApplicationMessagesUpdatedOn(String applicationMessagesUpdatedOn) {
        this.applicationMessagesUpdatedOn = applicationMessagesUpdatedOn;
    }

    public final void setEnableLiveChat(boolean enableLiveChat) {
        this.enableLiveChat = enableLiveChat;
    }

    public final void setForceUpdateApp(boolean forceUpdateApp) {
        this.forceUpdateApp = forceUpdateApp;
    }

    public final void setIOSAppStoreUrl(String iOSAppStoreUrl) {
        this.iOSAppStoreUrl = iOSAppStoreUrl;
    }

    public final void setLatestAppCode(String latestAppCode) {
        this.latestAppCode = latestAppCode;
    }

    public final void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

    public final void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
