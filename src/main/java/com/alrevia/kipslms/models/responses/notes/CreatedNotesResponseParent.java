/*
 * Wraps a page of notes read by Gson. The Notes array becomes ListOfNotes objects, and
 * TotalRecords becomes the count.
 */
package com.alrevia.kipslms.models.responses.notes;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class CreatedNotesResponseParent {
    @SerializedName("Notes")
    @Expose
    private ArrayList<ListOfNotes> listOfNotes;
    /**
     * This is a primitive int, unlike the boxed counts in the other response models, so it stays 0
     * rather than null when the key is missing.
     */
    @SerializedName("TotalRecords")
    @Expose
    private int totalRecords;

    public final ArrayList<ListOfNotes> getListOfNotes() {
        return listOfNotes;
    }

    public final int getTotalRecords() {
        return totalRecords;
    }

    public final void setListOfNotes(ArrayList<ListOfNotes> listOfNotes) {
        this.listOfNotes = listOfNotes;
    }

    public final void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
