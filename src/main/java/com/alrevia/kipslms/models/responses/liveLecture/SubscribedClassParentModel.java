/*
 * Wraps one page of subscribed classes: the "SubscribedClasses" array becomes a list of
 * SubscribedClass, and "TotalRecords" gives a count. Nothing here ties the two together, so the
 * list size need not equal totalRecords.
 */
package com.alrevia.kipslms.models.responses.liveLecture;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class SubscribedClassParentModel {
    @Expose
    @SerializedName("SubscribedClasses")
    private List<SubscribedClass> subscribedClasses;

    /**
     * A boxed Integer that is null when absent. Paging code should guard it before comparing it
     * with the list size.
     */
    @Expose
    @SerializedName("TotalRecords")
    private Integer totalRecords;

    public final List<SubscribedClass> getSubscribedClasses() {
        return this.subscribedClasses;
    }

    public final Integer getTotalRecords() {
        return this.totalRecords;
    }

    public final void setSubscribedClasses(List<SubscribedClass> subscribedClasses) {
        this.subscribedClasses = subscribedClasses;
    }

    public final void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
