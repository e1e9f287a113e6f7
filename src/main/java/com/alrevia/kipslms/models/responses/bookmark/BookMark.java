/*
 * Holds the IsBookmarked flag that Gson reads from a JSON reply. The Boolean wrapper stays null
 * when the key is absent, so check it before unboxing.
 */
package com.alrevia.kipslms.models.responses.bookmark;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class BookMark {
    @SerializedName("IsBookmarked")
    @Expose
    private Boolean isBookMarked;

    public final Boolean isBookMarked() {
        return this.isBookMarked;
    }

    public final void setBookMarked(Boolean isBookMarked) {
        this.isBookMarked = isBookMarked;
    }
}
