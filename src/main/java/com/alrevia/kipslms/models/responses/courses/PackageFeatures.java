/*
 * Ties one FeatureId to an IsFeatureAllowed flag inside a subscription's feature list. The flag is
 * a primitive, so a missing key reads as false, while a missing FeatureId leaves null.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class PackageFeatures {
    @SerializedName("FeatureId")
    @Expose
    private FeatureId featureId;

    @SerializedName("IsFeatureAllowed")
    @Expose
    private boolean featureAllowed;

    public final boolean getFeatureAllowed() {
        return this.featureAllowed;
    }

    public final FeatureId getFeatureId() {
        return this.featureId;
    }

    public final void setFeatureAllowed(boolean featureAllowed) {
        this.featureAllowed = featureAllowed;
    }

    public final void setFeatureId(FeatureId featureId) {
        this.featureId = featureId;
    }
}
