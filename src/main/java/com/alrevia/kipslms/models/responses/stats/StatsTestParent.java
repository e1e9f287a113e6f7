/*
 * Pairs a selected subject id with a list of TestProgress entries, which Gson reads from
 * "SelectedSubjectId" and "TestsProgress".
 */
package com.alrevia.kipslms.models.responses.stats;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class StatsTestParent {

    @Expose
    @SerializedName("SelectedSubjectId")
    private Integer selectedSubjectId;

    /**
     * Entries keep the order of the JSON array. Nothing here checks that each entry's own
     * subjectId matches selectedSubjectId.
     */
    @Expose
    @SerializedName("TestsProgress")
    private List<TestProgress> testProgress;

    public final Integer getSelectedSubjectId() {
        return selectedSubjectId;
    }

    public final List<TestProgress> getTestProgress() {
        return testProgress;
    }

    public final void setSelectedSubjectId(Integer value) {
        selectedSubjectId = value;
    }

    public final void setTestProgress(List<TestProgress> value) {
        testProgress = value;
    }
}
