/*
 * Wraps one page of miscellaneous content. Gson builds the list from the MiscContents array,
 * turning each element into a MiscContent, and reads the count from TotalRecords.
 */
package com.alrevia.kipslms.models.responses.miscellaneousVideos;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class MiscellaneousVideosParent {
    @SerializedName("MiscContents")
    @Expose
    private ArrayList<MiscContent> miscContent;
    @SerializedName("TotalRecords")
    @Expose
    private Integer totalRecords;

    /**
     * Returns the list object itself, not a copy, so changes a caller makes show up in this
     * response. It is null when the key is absent.
     */
    public final ArrayList<MiscContent> getMiscContent() {
        return miscContent;
    }

    public final Integer getTotalRecords() {
        return totalRecords;
    }

    public final void setMiscContent(ArrayList<MiscContent> miscContent) {
        this.miscContent = miscContent;
    }

    public final void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
