/*
 * Wrapper for the logged-in user response, pairing an AppInfo and a UserInfo under the keys
 * AppInfo and UserInfo. Neither is created by default, so either getter returns null if its key is
 * absent, even though each inner class fills its own defaults.
 */
package com.alrevia.kipslms.models.responses.getLoggedInUserInfo;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class GetLoggedInUserInfo {

    @Expose
    @SerializedName("AppInfo")
    private AppInfo appInfo;

    @Expose
    @SerializedName("UserInfo")
    private UserInfo userInfo;

    public final AppInfo getAppInfo() {
        return this.appInfo;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
