/*
 * Describes a problem report for one item as Gson maps it from JSON: the item id, a problem type
 * code, a description and whether the problem has been reported.
 */
package com.alrevia.kipslms.models.responses.report;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ReportProblem {
    @Expose
    @SerializedName("Description")
    private String description;
    // A primitive boolean, so a missing IsReported key leaves it false instead of null.
    @Expose
    @SerializedName("IsReported")
    private boolean isReported;

    @Expose
    @SerializedName("ItemId")
    private Integer itemId;
    // ProblemType is an Integer code, and this class gives the numbers no meaning.
    @Expose
    @SerializedName("ProblemType")
    private Integer problemType;

    public String getDescription() {
        return description;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Integer getProblemType() {
        return problemType;
    }

    public boolean isReported() {
        return isReported;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setProblemType(Integer problemType) {
        this.problemType = problemType;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }
}
