/*
 * Wraps one page of tests: Gson fills testList from the "Tests" array and totalRecords from
 * "TotalRecords". The two are read independently, and nothing here ties totalRecords to the list's
 * size. Either one is null when its key is absent.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class TestParent
{

    @Expose
    @SerializedName("Tests")
    private List<TestList> testList;

    @Expose
    @SerializedName("TotalRecords")
    private Integer totalRecords;

    public final List<TestList> getTestList()
    {
        return testList;
    }

    public final Integer getTotalRecords()
    {
        return totalRecords;
    }

    public final void setTestList(List<TestList> testList)
    {
        this.testList = testList;
    }

    public final void setTotalRecords(Integer totalRecords)
    {
        this.totalRecords = totalRecords;
    }


}
