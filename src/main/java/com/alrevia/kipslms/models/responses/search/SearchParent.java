/*
 * Wraps one search response. Gson fills searchContent with one SearchContent per element of the
 * SearchContent array, and totalRecords from TotalRecords. Nothing here ties that count to the
 * list's size, and either field stays null when its key is missing.
 */
package com.alrevia.kipslms.models.responses.search;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
@SuppressWarnings("unused")
public final class SearchParent
{
    @SerializedName("SearchContent")
    @Expose
    private List<SearchContent> searchContent;

    @SerializedName("TotalRecords")
    @Expose
    private Integer totalRecords;


    public List<SearchContent> getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(List<SearchContent> searchContent) {
        this.searchContent = searchContent;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
