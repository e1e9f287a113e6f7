/*
 * Describes a course's subscription: its id and status strings, whether renewal is allowed, a
 * notice-period number and the list of package features. The status is a string kept as received,
 * so any comparison is by text, and the id is a string too, not an int. The feature list is null
 * when the key is missing, and each entry pairs a FeatureId with an allowed flag.
 */
package com.alrevia.kipslms.models.responses.courses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class Subscription {
    @SerializedName("AllowRenewal")
    @Expose
    private boolean allowRenewal;

    /**
     * An int taken as sent; the class attaches no unit to it and does no date arithmetic.
     */
    @SerializedName("NotifyBeforeDueDate")
    @Expose
    private int notifyBeforeDueDate;

    @SerializedName("PackageFeatures")
    @Expose
    private ArrayList<PackageFeatures> packageFeatureList;

    @SerializedName("SubscriptionId")
    @Expose
    private String subscriptionId = "";

    @SerializedName("SubscriptionStatus")
    @Expose
    private String subscriptionStatus = "";

    public final boolean getAllowRenewal() {
        return this.allowRenewal;
    }

    public final int getNotifyBeforeDueDate() {
        return this.notifyBeforeDueDate;
    }

    public final ArrayList<PackageFeatures> getPackageFeatureList() {
        return this.packageFeatureList;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public final String getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    public final void setAllowRenewal(boolean allowRenewal) {
        this.allowRenewal = allowRenewal;
    }

    public final void setNotifyBeforeDueDate(int notifyBeforeDueDate) {
        this.notifyBeforeDueDate = notifyBeforeDueDate;
    }

    public final void setPackageFeatureList(ArrayList<PackageFeatures> packageFeatureList) {
        this.packageFeatureList = packageFeatureList;
    }

    public final void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public final void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
