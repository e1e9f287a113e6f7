/*
 * Holds five display switches for a quiz, read by Gson from keys such as "ShowHint" and
 * "ShowExplanation", each with a setter so code can override it after parsing. Each switch is a
 * boxed Boolean, so it has three states: true, false, or null when its key is missing. Nothing
 * here picks a default for the null case; that is left to whoever reads the flags.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class Config
{
    @Expose
    @SerializedName("ShowCorrectAnswer")
    private Boolean showCorrectAnswer;

    @Expose
    @SerializedName("ShowDetailResult")
    private Boolean showDetailResult;

    @Expose
    @SerializedName("ShowExplanation")
    private Boolean showExplanation;

    @Expose
    @SerializedName("ShowHint")
    private Boolean showHint;

    @Expose
    @SerializedName("ShowSubjectGrouping")
    private Boolean showSubjectGrouping;

    /**
     * Like every getter here, this can return null, and unboxing null in an if test throws
     * NullPointerException. Boolean.TRUE.equals on the result yields false for that case instead.
     */
    public final Boolean getShowCorrectAnswer()
    {
        return showCorrectAnswer;
    }

    public final Boolean getShowDetailResult()
    {
        return showDetailResult;
    }

    public final Boolean getShowExplanation()
    {
        return showExplanation;
    }

    public final Boolean getShowHint()
    {
        return showHint;
    }

    public final Boolean getShowSubjectGrouping()
    {
        return showSubjectGrouping;
    }

    public final void setShowCorrectAnswer(Boolean showCorrectAnswer)
    {
        this.showCorrectAnswer = showCorrectAnswer;
    }

    public final void setShowDetailResult(Boolean showDetailResult)
    {
        this.showDetailResult = showDetailResult;
    }

    public final void setShowExplanation(Boolean showExplanation)
    {
        this.showExplanation = showExplanation;
    }

    public final void setShowHint(Boolean showHint)
    {
        this.showHint = showHint;
    }

    public final void setShowSubjectGrouping(Boolean showSubjectGrouping)
    {
        this.showSubjectGrouping = showSubjectGrouping;
    }
}
