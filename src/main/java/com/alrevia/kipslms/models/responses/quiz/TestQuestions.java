/*
 * Holds one quiz question as received from JSON, together with extra state that code sets later.
 * The exposed fields cover the question text, five option strings with an OptionCount, hints,
 * timing strings, the candidate's and the correct answers, and a HasNextQuestion flag. Fields
 * without @Expose are skipped by a Gson set to require @Expose, so after parsing they keep their
 * initial values and change only through setters. Nothing here links the two groups, so code that
 * records an answer must keep the index fields and the answer strings consistent itself.
 */
package com.alrevia.kipslms.models.responses.quiz;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class TestQuestions
{
    /**
     * AnswerType and QuestionType are raw Integer codes; this class gives them no meaning and
     * checks no range.
     */
    @Expose
    @SerializedName("AnswerType")
    private Integer answerType;

    /**
     * count and position are boxed and not initialized, so they stay null until setCount and
     * setPosition are called; unboxing them before that throws NullPointerException.
     */
    private Integer count;

    private Integer position;

    /**
     * Starts as an empty list, not null, so add and size work right after parsing. Its length is
     * not tied to optionCount or anything else here, so get(i) throws IndexOutOfBoundsException
     * until i + 1 entries have been added.
     */
    private ArrayList<Boolean> isSelectedAlready = new ArrayList<>();

    @Expose
    @SerializedName("Body")
    private String body;

    /**
     * The key "CandidateAnswer" lands in a field spelled cadidateAnswer, with accessors of the
     * same spelling; only the annotation string has to match the server.
     */
    @Expose
    @SerializedName("CandidateAnswer")
    private String cadidateAnswer;

    /**
     * CorrectAnswers and CandidateAnswer are kept as strings; nothing here parses them into option
     * indexes, so correctAnswerIndex is not derived from them.
     */
    @Expose
    @SerializedName("CorrectAnswers")
    private String correctAnswers;

    @Expose
    @SerializedName("CurrentCATCount")
    private Integer currentCatCount;

    @Expose
    @SerializedName("EndTime")
    private String endTime;

    @Expose
    @SerializedName("Explanation")
    private String explanation;

    @Expose
    @SerializedName("HasNextQuestion")
    private Boolean hasNextQuestion;

    @Expose
    @SerializedName("Hint")
    private String hint;

    @Expose
    @SerializedName("IsPicked")
    private Boolean isPicked;

    /**
     * Options A to E are separate fields rather than a list, and any of them is null when its key
     * is missing. OptionCount is stored as given, not counted from the non-null options.
     */
    @Expose
    @SerializedName("OptionA")
    private String optionA;

    @Expose
    @SerializedName("OptionB")
    private String optionB;

    @Expose
    @SerializedName("OptionC")
    private String optionC;

    @Expose
    @SerializedName("OptionCount")
    private Integer optionCount;

    @Expose
    @SerializedName("OptionD")
    private String optionD;

    @Expose
    @SerializedName("OptionE")
    private String optionE;

    @Expose
    @SerializedName("QuestionAnswerStatus")
    private String questionAnswerStatus;

    @Expose
    @SerializedName("QuestionId")
    private Integer questionId;

    @Expose
    @SerializedName("QuestionType")
    private Integer questionType;

    @Expose
    @SerializedName("StartTime")
    private String startTime;


    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    @Expose
    @SerializedName("TopicId")
    private Integer topicId;

    /**
     * answerIndex and correctAnswerIndex start at -1 and keep that value through parsing, because
     * Gson builds the object with its no-argument constructor; they hold -1 until a setter changes
     * them.
     */
    private int answerIndex = -1;

    private int correctAnswerIndex = -1;

    /**
     * answers is not exposed, so it stays null after parsing until setAnswers is called.
     */
    private String answers;

    /**
     * correctLastIndex and lastIndex are primitive ints with no initializer, so they start at 0,
     * unlike the two -1 fields. Because 0 is also a valid index, it cannot by itself show that
     * they are unset.
     */
    private int correctLastIndex;

    private int lastIndex;

    public final int getAnswerIndex()
    {
        return answerIndex;
    }

    public final Integer getAnswerType()
    {
        return answerType;
    }

    public final String getAnswers()
    {
        return answers;
    }

    public final String getBody()
    {
        return body;
    }

    public final String getCadidateAnswer()
    {
        return cadidateAnswer;
    }

    public final int getCorrectAnswerIndex()
    {
        return correctAnswerIndex;
    }

    public final String getCorrectAnswers()
    {
        return correctAnswers;
    }

    public final int getCorrectLastIndex()
    {
        return correctLastIndex;
    }

    public final Integer getCount()
    {
        return count;
    }

    public final Integer getCurrentCatCount()
    {
        return currentCatCount;
    }

    public final String getEndTime()
    {
        return endTime;
    }

    public final String getExplanation()
    {
        return explanation;
    }

    /**
     * Returns null when HasNextQuestion was absent; unboxing it in a loop or if test then throws
     * NullPointerException.
     */
    public final Boolean getHasNextQuestion()
    {
        return hasNextQuestion;
    }

    public final String getHint()
    {
        return hint;
    }

    public final int getLastIndex()
    {
        return lastIndex;
    }

    public final String getOptionA()
    {
        return optionA;
    }

    public final String getOptionB()
    {
        return optionB;
    }

    public final String getOptionC()
    {
        return optionC;
    }

    public final Integer getOptionCount()
    {
        return optionCount;
    }

    public final String getOptionD()
    {
        return optionD;
    }

    public final String getOptionE()
    {
        return optionE;
    }

    public final Integer getPosition()
    {
        return position;
    }

    public final String getQuestionAnswerStatus()
    {
        return questionAnswerStatus;
    }

    public final Integer getQuestionId()
    {
        return questionId;
    }

    public final Integer getQuestionType()
    {
        return questionType;
    }

    public final String getStartTime()
    {
        return startTime;
    }

    public final String getSubjectName()
    {
        return subjectName;
    }

    public final Integer getTopicId()
    {
        return topicId;
    }

    public final Boolean isPicked()
    {
        return isPicked;
    }


    /**
     * Returns the field itself, not a copy, so changes made through the result are seen by every
     * later caller of this object.
     */
    public final ArrayList<Boolean> isSelectedAlready()
    {
        return isSelectedAlready;
    }

    public final void setAnswerIndex(int answerIndex)
    {
        this.answerIndex = answerIndex;
    }

    public final void setAnswerType(Integer answerType)
    {
        this.answerType = answerType;
    }

    public final void setAnswers(String answers)
    {
        this.answers = answers;
    }

    public final void setBody(String body)
    {
        this.body = body;
    }

    public final void setCadidateAnswer(String cadidateAnswer)
    {
        this.cadidateAnswer = cadidateAnswer;
    }

    public final void setCorrectAnswerIndex(int correctAnswerIndex)
    {
        this.correctAnswerIndex = correctAnswerIndex;
    }

    public final void setCorrectAnswers(String correctAnswers)
    {
        this.correctAnswers = correctAnswers;
    }

    public final void setCorrectLastIndex(int correctLastIndex)
    {
        this.correctLastIndex = correctLastIndex;
    }

    public final void setCount(Integer count)
    {
        this.count = count;
    }

    public final void setCurrentCatCount(Integer currentCatCount)
    {
        this.currentCatCount = currentCatCount;
    }

    public final void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public final void setExplanation(String explanation)
    {
        this.explanation = explanation;
    }

    public final void setHasNextQuestion(Boolean hasNextQuestion)
    {
        this.hasNextQuestion = hasNextQuestion;
    }

    public final void setHint(String hint)
    {
        this.hint = hint;
    }

    public final void setLastIndex(int lastIndex)
    {
        this.lastIndex = lastIndex;
    }

    public final void setOptionA(String optionA)
    {
        this.optionA = optionA;
    }

    public final void setOptionB(String optionB)
    {
        this.optionB = optionB;
    }

    public final void setOptionC(String optionC)
    {
        this.optionC = optionC;
    }

    public final void setOptionCount(Integer optionCount)
    {
        this.optionCount = optionCount;
    }

    public final void setOptionD(String optionD)
    {
        this.optionD = optionD;
    }

    public final void setOptionE(String optionE)
    {
        this.optionE = optionE;
    }

    public final void setPicked(Boolean isPicked)
    {
        this.isPicked = isPicked;
    }

    public final void setPosition(Integer position)
    {
        this.position = position;
    }

    public final void setQuestionAnswerStatus(String questionAnswerStatus)
    {
        this.questionAnswerStatus = questionAnswerStatus;
    }

    public final void setQuestionId(Integer questionId)
    {
        this.questionId = questionId;
    }

    public final void setQuestionType(Integer questionType)
    {
        this.questionType = questionType;
    }

    /**
     * Replaces the list reference. The list passed in is shared with the caller, not copied, and a
     * null argument makes isSelectedAlready() return null.
     */
    public final void setSelectedAlready(ArrayList<Boolean> isSelectedAlready)
    {
        this.isSelectedAlready = isSelectedAlready;
    }

    public final void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public final void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public final void setTopicId(Integer topicId)
    {
        this.topicId = topicId;
    }
}
