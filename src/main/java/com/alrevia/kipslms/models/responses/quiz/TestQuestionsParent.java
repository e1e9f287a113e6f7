/*
 * Holds one test as Gson maps it from JSON: its id, its name, a Config object and the list of
 * TestQuestions, each field bound to the capitalized JSON key in its @SerializedName. Every field
 * is a boxed or reference type, so each one stays null when its key is absent, and callers must
 * null-check before use.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public final class TestQuestionsParent {
    @Expose
    @SerializedName("Config")
    private Config config;
    @Expose
    @SerializedName("TestId")
    private Integer testId;
    @Expose
    @SerializedName("TestName")
    private String testName;

    @Expose
    @SerializedName("TestQuestions")
    private List<TestQuestions> testQuestions;

    public Config getConfig() {
        return config;
    }

    public Integer getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public List<TestQuestions> getTestQuestions() {
        return testQuestions;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setTestId(Integer testId) {
        this.testId = testId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestQuestions(List<TestQuestions> testQuestions) {
        this.testQuestions = testQuestions;
    }
}
