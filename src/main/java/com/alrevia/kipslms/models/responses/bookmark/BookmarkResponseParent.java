/*
 * Wraps the BookMarks array of a reply as a list of BookMarkResponse items. When the key is
 * missing the list stays null, not empty, so callers check it before iterating.
 */
package com.alrevia.kipslms.models.responses.bookmark;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class BookmarkResponseParent {
    @SerializedName("BookMarks")
    @Expose
    private ArrayList<BookMarkResponse> bookmarks;

    public final ArrayList<BookMarkResponse> getBookmarks() {
        return this.bookmarks;
    }

    public final void setBookmarks(ArrayList<BookMarkResponse> bookmarks) {
        this.bookmarks = bookmarks;
    }
}
