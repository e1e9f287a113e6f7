/*
 * Wraps the JSON array under "Positions" as a list of LeaderBoardModel rows. The Java field is
 * named data, so callers use getData(), which returns null when the key is missing.
 */
package com.alrevia.kipslms.models.responses.leaderBoard;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class LeaderBoardParent {
    @Expose
    @SerializedName("Positions")
    private List<LeaderBoardModel> data;

    public final List<LeaderBoardModel> getData() {
        return this.data;
    }

    public final void setData(List<LeaderBoardModel> data) {
        this.data = data;
    }
}
