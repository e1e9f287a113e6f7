/*
 * Carries the "SDKKey" and "Signature" strings from a JSON response, unchanged, for whatever code
 * starts the SDK. Both default to "" when their key is absent.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class SdkSignature {
    /**
     * Gson matches the JSON key "SDKKey", not the field name key, so renaming the field does not
     * change the mapping.
     */
    @Expose
    @SerializedName("SDKKey")
    private String key = "";

    @Expose
    @SerializedName("Signature")
    private String signature = "";

    public final String getKey() {
        return this.key;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }
}
