/*
 * Shows the answer options of one quiz question as rows in a RecyclerView, labelled A to E, and
 * colours each row by its answer state. onBindViewHolder fills the row's label and WebView text,
 * then works in one of two modes. In review mode (showAnswers) rows cannot be clicked, and the
 * candidate's and the correct answers are painted. In answering mode rows are clickable, the saved
 * selection is painted again, and taps reach selectOption, which rewrites the answer strings on
 * the question and refreshes rows. Answers with several letters are comma-separated strings such
 * as "A,C". Rows are painted from them with a cursor that lives on the TestQuestions object
 * (lastIndex/answerIndex and correctLastIndex/correctAnswerIndex) together with the adapter's
 * advanced flags, so this depends on rows being bound in ascending position order.
 */
package app.lms.adapters

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.stats.AnalyticsHolder
import app.stats.StatsUtils
import com.alrevia.kipslms.R
import com.alrevia.kipslms.models.responses.quiz.TestQuestions
import java.util.ArrayList
import java.util.stream.Collectors

/**
 * showAnswers chooses review mode or answering mode. multiAnswer chooses which review colouring is
 * used and is read only in review mode. multiSelect chooses, in answering mode, between toggling
 * several letters and a single choice. The adapter both reads and writes cursor and answer fields
 * on testQuestion, so that state outlives any one bind.
 */
class AnswerOptionsAdapter(
    val activity: Activity,
    testQuestion: TestQuestions,
    private val showAnswers: Boolean,
    private val multiAnswer: Boolean,
    private val multiSelect: Boolean ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a lateinit property, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AnswerListener

    /**
     * Set when the row under the candidate cursor has been painted. The next bind then loads the
     * following letter into answerIndex and clears the flag. correctAdvanced does the same job for
     * the correct-answer cursor.
     */
    private var candidateAdvanced = false

    private var correctAdvanced = false

    /**
     * Holds the single-choice selection as an index. It is recomputed from cadidateAnswer on every
     * bind in answering mode and is -1 when the stored string is not one plain letter.
     */
    @JvmField var lastSelected = -1

    @JvmField val testQuestion : TestQuestions = testQuestion

    /**
     * Holds the row selected last in single-choice mode, so that selectOption can refresh it; -1
     * means none. Every bind recomputes it from the stored answer, so a comma list such as "A,C"
     * gives -1.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.answer_options_layout,
            parent, false)
        return QuestionOptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The !! throws if optionCount is null. Positions above 4 fall through the letter mapping
        // below and get no label and empty option text.
        return testQuestion.optionCount!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quesHolder = holder as QuestionOptionViewHolder

        val correctAnswer = testQuestion.correctAnswers

        val candidateAnswer = testQuestion.cadidateAnswer

        // The selection is re-derived from the question on each bind rather than kept only in the
        // adapter. This keeps lastPosition in step with answers that were restored from the model.
        testQuestion.cadidateAnswer?.let {
            lastPosition = letterToIndex(testQuestion.cadidateAnswer!!)
        } ?: run { lastPosition = -1 }

        val optionTextView = quesHolder.optionText

        val optionCardView = quesHolder.optionCard

        val answerCardView = quesHolder.backgroundCard


        val activity = activity

        /*
         *
         * Question options
         *
         *
         ** */

        var optionText = ""

        // Maps the row position to its letter and its option text. Kotlin's toString on a null
        // option field yields the text "null".
        when (position) {

            0 -> {
                optionTextView.text = "A"

                optionText = testQuestion.optionA.toString()
            }

            1 -> {
                optionTextView.text = "B"

                optionText = testQuestion.optionB.toString()
            }

            2 -> {
                optionTextView.text = "C"

                optionText = testQuestion.optionC.toString()
            }

            3 -> {
                optionTextView.text = "D"

                optionText = testQuestion.optionD.toString()
            }

            4 -> {
                optionTextView.text = "E"

                optionText = testQuestion.optionE.toString()
            }
        }

        StatsUtils.getInstance()

        // (?s) lets . match line breaks, so a single Arabic character anywhere in the text, on any
        // line, gives right alignment. For example, "x = 2" is left-aligned, while text containing
        // an Arabic word is right-aligned.
        if (optionText.matches("(?s).*\\p{InArabic}.*".toRegex())) {
            // The option text is placed unescaped inside the div, so any HTML it contains is
            // rendered as markup, not shown as literal text.
            quesHolder.optionsWebView.loadDataWithBaseURL(
                "",
                "<div style=\"text-align:right;\">" + optionText + "</div>",
                "text/html",
                "UTF-8",
                "")
        } else {
            quesHolder.optionsWebView.loadDataWithBaseURL(
                "",
                "<div style=\"text-align:left;\">" + optionText + "</div>",
                "text/html",
                "UTF-8",
                "")
        }

        // This drawable is tinted in place and then set back on the label. Each painting branch
        // sets both the tint and the text colour, so a reused row does not keep the wrong
        // combination.
        val background: Drawable = optionTextView.background.mutate()


        /*
         *   Question select listener
         **/

        optionCardView.setOnClickListener(QuestionClickListener(this,
            position,
            holder, 0))

        // Review mode: the card and the WebView are made non-clickable and non-focusable, and the
        // WebView gets TouchActionLogger in place of the option touch listener.
        if (showAnswers) {

            optionCardView.setClickable(false)

            optionCardView.setFocusable(false)

            quesHolder.optionsWebView.setClickable(false)

            quesHolder.optionsWebView.setFocusable(false)

            quesHolder.optionsWebView.setOnTouchListener(TouchActionLogger())

            AnalyticsHolder.getInstance()

            // Multi-answer review has these cases. An empty candidate string shows the correct
            // letters. A null candidate also shows the correct letters, in colorPrimary. A
            // candidate that differs from the correct answer shows the candidate's picks as
            // incorrect and the correct letters as correct. A candidate equal to the correct
            // answer shows its picks as correct.
            if (multiAnswer) {

                if (candidateAnswer == "") {

                    AnalyticsHolder.getInstance()

                    // The cursor walk over several correct letters needs the letters in ascending
                    // order, e.g. "B,D" with 4 options. Position 0 loads answerIndex=1 and does
                    // not match. Position 1 matches, is painted, and sets lastIndex=1. Position 2
                    // loads answerIndex=3. Position 3 matches and is painted, then lastIndex is
                    // reset to 0. The !! throws when correctAnswers is null.
                    if (correctAnswer!!.contains(",")) {

                        val correctAnswers = correctAnswer.split(",")

                        // This guard stops the cursor from indexing past the list once every
                        // letter has been used.
                        if (testQuestion.lastIndex < correctAnswers.size) {

                            // At the start of each pass (lastIndex 0) the first letter is loaded
                            // again, so a second full bind pass paints the same rows.
                            if (testQuestion.lastIndex == 0) {

                                testQuestion.answerIndex = letterToIndex(correctAnswers[testQuestion.lastIndex])
                            }

                            if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                testQuestion.answerIndex = letterToIndex(correctAnswers[testQuestion.lastIndex])

                                candidateAdvanced = false
                            }
                        }

                        // A matched row uses up the cursor position. answerIndex becomes -1 so
                        // that no later row matches until the next letter is loaded.
                        if (testQuestion.answerIndex == position) {

                            candidateAdvanced = true

                            testQuestion.answerIndex = -1
                            testQuestion.lastIndex++

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))
                        }

                        // The last row resets the cursor so that the next full pass starts again
                        // from the first letter.
                        if (position == testQuestion.optionCount!! - 1) {
                            testQuestion.lastIndex = 0
                        }
                    } else {
                        // With a single correct letter, every row is painted explicitly, white or
                        // correct. This overwrites colours a reused view may still carry.
                        val answer = letterToIndex(correctAnswer)

                        AnalyticsHolder.getInstance()

                        answer.toString()

                        if(answer != position) {

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        } else {

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))
                        }
                    }

                } else {

                    // This is an exact string comparison, so "A,C" and "C,A" are treated as
                    // different and go to the mismatch painting.
                    if (correctAnswer != candidateAnswer) {

                        val containsCommaInCorrect = correctAnswer!!.contains(",")

                        // No candidate answer: only the correct letters are marked, in
                        // colorPrimary, and other rows are left as bound.
                        if (candidateAnswer == null) {

                            /*
                             * Multi ANSWER:
                             *
                             * Candidate did NOT select,but there was an answer, with multiple answer
                             *
                             *
                             ***/

                            if (containsCommaInCorrect) {

                                // Multi answer selection: aka multi select (multiple have be selected)

                                val correctAnswers = correctAnswer.split(",")

                                if (testQuestion.lastIndex < correctAnswers.size) {

                                    if (testQuestion.lastIndex == 0) {

                                        testQuestion.answerIndex = letterToIndex(correctAnswers[testQuestion.lastIndex])
                                    }

                                    if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                        testQuestion.answerIndex = letterToIndex(correctAnswers[testQuestion.lastIndex])

                                        candidateAdvanced = false
                                    }
                                }

                                // This is the same cursor walk as in the empty-candidate case, but
                                // the matched correct rows get colorPrimary.
                                if (testQuestion.answerIndex == position) {

                                    candidateAdvanced = true

                                    testQuestion.answerIndex = -1
                                    testQuestion.lastIndex++

                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                                }

                                // The cursor is reset on the last row so that the following bind
                                // pass starts from the first correct letter.
                                if (position == testQuestion.optionCount!! - 1) {
                                    testQuestion.lastIndex = 0
                                }

                            } else {

                                // A single correct letter is painted directly. letterToIndex
                                // returns -1 for an unknown letter, so no row is marked then.
                                val answer = letterToIndex(correctAnswer)

                                if (answer == position) {

                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                                }
                            }
                        } else {

                            // If either side has a comma, two independent cursors run over the
                            // same rows. The candidate cursor uses lastIndex, answerIndex and
                            // candidateAdvanced. The correct cursor uses correctLastIndex,
                            // correctAnswerIndex and correctAdvanced.
                            if (containsCommaInCorrect || candidateAnswer.contains(",")) {

                                /*
                                 * Multi answer
                                 *
                                 *
                                 ** */

                                var currentCorrectAnswer: ArrayList<String> = ArrayList()

                                var currentCandidateAnswer: ArrayList<String> = ArrayList()

                                // A lone letter is wrapped in a one-element list, so that the
                                // cursor code below handles one letter and many letters the same
                                // way.
                                if (correctAnswer.contains(",")) {

                                    currentCorrectAnswer = ArrayList()
                                    currentCorrectAnswer = correctAnswer.split(",") as ArrayList<String>
                                } else {
                                    currentCorrectAnswer.add(0, correctAnswer)
                                }

                                if (candidateAnswer.contains(",")) {
                                    currentCandidateAnswer = ArrayList()
                                    currentCandidateAnswer = candidateAnswer.split(",") as ArrayList<String>
                                } else {

                                    currentCandidateAnswer.add(0, candidateAnswer)
                                }

                                // Candidate picks are painted first: the card gets
                                // incorrect_answer and the label is highlighted. Rows that are
                                // also correct are repainted by the correct cursor below.
                                if (testQuestion.lastIndex < currentCandidateAnswer.size) {

                                    if (testQuestion.lastIndex == 0) {

                                        testQuestion.answerIndex = letterToIndex(currentCandidateAnswer[testQuestion.lastIndex])
                                    }

                                    if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                        testQuestion.answerIndex = letterToIndex(currentCandidateAnswer[testQuestion.lastIndex])

                                        candidateAdvanced = false
                                    }
                                }

                                if (testQuestion.answerIndex == position) {

                                    candidateAdvanced = true

                                    testQuestion.answerIndex = -1
                                    testQuestion.lastIndex++

                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.incorrect_answer))

                                    DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                                    optionTextView.setBackground(background)

                                    optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                                }

                                // The correct cursor runs after the candidate cursor, so its card
                                // colour wins on shared rows. Example: candidate "A,B" and correct
                                // "B,C". Row 0 ends incorrect. Row 1 gets a correct card with a
                                // highlighted label. Row 2 gets a correct card with a plain label.
                                if (testQuestion.correctLastIndex < currentCorrectAnswer.size) {

                                    if (testQuestion.correctLastIndex == 0) {

                                        testQuestion.correctAnswerIndex = letterToIndex(currentCorrectAnswer[testQuestion.correctLastIndex])
                                    }

                                    if (correctAdvanced && testQuestion.correctLastIndex != 0) {

                                        testQuestion.correctAnswerIndex = letterToIndex(currentCorrectAnswer[testQuestion.correctLastIndex])

                                        correctAdvanced = false
                                    }
                                }

                                if (testQuestion.correctAnswerIndex == position) {

                                    correctAdvanced = true

                                    testQuestion.correctAnswerIndex = -1
                                    testQuestion.correctLastIndex++

                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))
                                }

                                // Both cursors are reset together on the last row, so each bind
                                // pass starts both lists from the first letter.
                                if (position == testQuestion.optionCount!! - 1) {
                                    testQuestion.lastIndex = 0

                                    testQuestion.correctLastIndex = 0
                                }
                            } else {

                                /*
                                 *
                                 * NOT a multi answer
                                 *
                                 *
                                 * */

                                val candidate = letterToIndex(candidateAnswer)

                                // Both sides are single letters here, so no cursor is needed and
                                // each row is compared directly.
                                val correct = letterToIndex(correctAnswer)

                                /**
                                 * Candidate selected answer
                                 *
                                 **/

                                if (candidate == position) {

                                    // The candidate's row is marked incorrect and its label is
                                    // highlighted. If it is also the correct row, the check below
                                    // turns the card to correct.
                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.incorrect_answer))

                                    DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                                    optionTextView.setBackground(background)

                                    optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                                }

                                // This check runs after the candidate check, so a row that is both
                                // picked and correct ends with the correct colour.
                                if (correct == position) {

                                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))
                                }
                            }
                        }

                    } else {

                        // The candidate matches the correct answer exactly. If both are null they
                        // compare equal and reach this point, and the !! below throws.
                        AnalyticsHolder.getInstance()

                        // Every candidate letter is also correct, so the cursor walk paints each
                        // picked row with a correct card and a highlighted label.
                        if (candidateAnswer!!.contains(",")) {

                            val candidateAnswers = candidateAnswer.split(",")

                            if (testQuestion.lastIndex < candidateAnswers.size) {

                                if (testQuestion.lastIndex == 0) {

                                    testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])
                                }

                                if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                    testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])

                                    candidateAdvanced = false
                                }
                            }

                            if (testQuestion.answerIndex == position) {

                                candidateAdvanced = true

                                testQuestion.answerIndex = -1
                                testQuestion.lastIndex++

                                answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))

                                DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                                optionTextView.setBackground(background)

                                optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            }

                            // The cursor is reset on the last row so that a later bind pass paints
                            // the same picks again.
                            if (position == testQuestion.optionCount!! - 1) {
                                testQuestion.lastIndex = 0
                            }
                        } else {

                            // With a single matching letter, non-matching rows are reset to a
                            // white card and label, because RecyclerView reuses row views.
                            val answer = letterToIndex(candidateAnswer)

                            if(answer == position) {

                                answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.correct_answer))

                                DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                                optionTextView.setBackground(background)

                                optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            } else {

                                DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.white))

                                optionTextView.setBackground(background)

                                optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                                answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                            }
                        }
                    }
                }

            } else {

                // Review without multiAnswer: a null or empty candidate leaves only a white card,
                // and nothing is highlighted.
                if (candidateAnswer == null || candidateAnswer == "") {

                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                } else {

                    // Several candidate letters are walked with the same cursor. Picked rows get a
                    // colorPrimary card and a white-tinted label.
                    if (candidateAnswer.contains(",")) {

                        val candidateAnswers = candidateAnswer.split(",")

                        if (testQuestion.lastIndex < candidateAnswers.size) {

                            if (testQuestion.lastIndex == 0) {

                                testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])
                            }

                            if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])

                                candidateAdvanced = false
                            }
                        }

                        if (testQuestion.answerIndex == position) {

                            candidateAdvanced = true

                            testQuestion.answerIndex = -1
                            testQuestion.lastIndex++

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                            DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.white))

                            optionTextView.setBackground(background)

                            optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        }

                        // The cursor is reset on the last row so that later binds start from the
                        // candidate's first letter.
                        if (position == testQuestion.optionCount!! - 1) {
                            testQuestion.lastIndex = 0
                        }

                    } else {

                        // A single candidate letter is painted directly, and every other row gets
                        // a white card.
                        val answer = letterToIndex(candidateAnswer)

                        if (answer == position) {

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                            DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.white))

                            optionTextView.setBackground(background)

                            optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        } else {

                            answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                        }
                    }
                }
            }

        } else {

            // Answering mode: the WebView gets the option touch listener, which is built with this
            // row's position and holder.
            quesHolder.optionsWebView.setOnTouchListener(OptionTouchListener(position,
                holder,
                this))

            if (multiSelect) {

                // The list grows by one false entry per bind until it holds optionCount flags.
                // add(position, …) needs position <= size, so it throws IndexOutOfBoundsException
                // if a higher row is bound before the lower ones have been.
                if(testQuestion.isSelectedAlready.size < testQuestion.optionCount!!) {
                    testQuestion.isSelectedAlready.add(position,
                        testQuestion.cadidateAnswer?.split(",")?.contains(indexToLetter(position)) == true)

                    if (testQuestion.answers.isNullOrEmpty()) {
                        testQuestion.answers = testQuestion.cadidateAnswer
                    }
                }

                // The stored multi-select answer is painted again, so selections survive scrolling
                // and rebinding.
                if (testQuestion.cadidateAnswer != null) {

                    if (testQuestion.cadidateAnswer!!.contains(",")) {

                        val candidateAnswers = testQuestion.cadidateAnswer!!.split(",")

                        if (testQuestion.lastIndex < candidateAnswers.size) {

                            if (testQuestion.lastIndex == 0) {

                                testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])
                            }

                            if (candidateAdvanced && testQuestion.lastIndex != 0) {

                                testQuestion.answerIndex = letterToIndex(candidateAnswers[testQuestion.lastIndex])

                                candidateAdvanced = false
                            }
                        }


                    } else {

                        // A single letter is loaded into answerIndex on every bind, so only its
                        // row can match.
                        testQuestion.answerIndex = letterToIndex(testQuestion.cadidateAnswer!!)
                    }

                    // The matched row is highlighted with a colorPrimary card and label. It then
                    // uses up the cursor, so the next letter is loaded on the next bind.
                    if (testQuestion.answerIndex == position) {

                        candidateAdvanced = true

                        testQuestion.answerIndex = -1
                        testQuestion.lastIndex++

                        answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                        DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                        optionTextView.setBackground(background)

                        optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    }

                    // The cursor is reset on the last row so that the following pass starts at the
                    // first selected letter.
                    if (position == testQuestion.optionCount!! - 1) {
                        testQuestion.lastIndex = 0
                    }
                }

                AnalyticsHolder.getInstance()

                testQuestion.cadidateAnswer


                // Clicks are enabled again explicitly, because the same view may have been
                // disabled earlier by a review-mode bind.
                optionCardView.setClickable(true)

                optionCardView.setFocusable(true)

                quesHolder.optionsWebView.setClickable(true)

                quesHolder.optionsWebView.setFocusable(true)

            } else {

                // With no answer stored, single-choice mode returns here, before setting
                // clickability or colours. The row keeps whatever state its view already had.
                if (testQuestion.cadidateAnswer == null) {
                    return
                } else {

                    val selected = testQuestion.cadidateAnswer!!

                    // A comma list or an unknown letter gives -1, so no row is highlighted.
                    lastSelected = letterToIndex(selected)
                }

                optionCardView.setClickable(true)

                optionCardView.setFocusable(true)

                quesHolder.optionsWebView.setClickable(true)

                quesHolder.optionsWebView.setFocusable(true)

                // The selected row is fully highlighted: colorPrimary card and label with white
                // text.
                if (lastSelected == position) {

                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                    DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                    optionTextView.setBackground(background)

                    optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {

                    // Every visual property of a row that is not selected is reset, so a reused
                    // view that was highlighted before is cleared.
                    DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.white))

                    optionTextView.setBackground(background)

                    optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_color))

                    optionCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))

                    answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))

                    quesHolder.optionsWebView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                }
            }
        }
    }

    /**
     * Applies a tap on a row. In multi-select mode it toggles that letter in answers, sorts the
     * list and copies it to cadidateAnswer. In single-choice mode it stores the letter and asks
     * RecyclerView to rebind the previous and the new row. The multi-select path relies on
     * isSelectedAlready having been filled for this position by onBindViewHolder.
     */
    fun selectOption(holder: RecyclerView.ViewHolder, position: Int) {

        val quesHolder = holder as QuestionOptionViewHolder

        val optionTextView = quesHolder.optionText

        val background: Drawable = optionTextView.background.mutate()

        val answerCardView = quesHolder.backgroundCard

        if (multiSelect) {

            // Reads this row's toggle flag. An IndexOutOfBoundsException occurs if the row has not
            // yet added its entry during binding.
            val isSelected = testQuestion.isSelectedAlready[position]

            // Deselecting removes the option's letter from the answers

            if (isSelected) {

                answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))

                DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.white))

                optionTextView.setBackground(background)

                optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_color))

                // Removal tries ",X" first, then "X," when the list has commas, then a lone "X".
                // With "A,C", deselecting C gives "A" and deselecting A gives "C". The !! throws
                // if answers is null while a row is marked selected.
                if (testQuestion.answers!!.contains("," + indexToLetter(position))) {

                    testQuestion.answers = testQuestion.answers!!.replace("," + indexToLetter(position), "")
                } else if (testQuestion.answers!!.contains(indexToLetter(position))) {

                    testQuestion.answers = testQuestion.answers!!.replace(
                        if (testQuestion.answers!!.contains(",")) {
                            indexToLetter(position) + ","
                        } else {
                            indexToLetter(position)
                        }, "")
                }
            } else {

                DrawableCompat.setTint(background, ContextCompat.getColor(activity, R.color.colorPrimary))

                optionTextView.setBackground(background)

                optionTextView.setTextColor(ContextCompat.getColor(activity, R.color.white))

                answerCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

                // Selecting appends the letter. Null or empty answers start a new list, so "C"
                // followed by selecting A gives "C,A", which is sorted below.
                val answers = if (testQuestion.answers == null || testQuestion.answers == "") {
                    indexToLetter(position)
                } else {
                    testQuestion.answers!! + "," + indexToLetter(position)
                }

                testQuestion.answers = answers
            }

            // The flag is flipped only after the answer string has been updated, so the string and
            // the flags change together.
            testQuestion.isSelectedAlready[position] = !testQuestion.isSelectedAlready[position]

            AnalyticsHolder.getInstance()

            // The !! throws here if answers is null. The sort that follows turns "C,A" into the
            // list [A, C], whose toString "[A, C]" loses its spaces and brackets to give "A,C". An
            // empty string after the last deselection stays empty.
            testQuestion.answers!!

            // Sort the selected letters and strip the list formatting
            testQuestion.answers = testQuestion
                .answers!!.split(",")
                .stream()
                .sorted().collect(Collectors.toList()).toString()
                .replace(".(?!$)", ",")
                .replace(" ", "")
                .replace("[", "")
                .replace("]", "")

            // cadidateAnswer mirrors answers, so the next bind paints the selection again from the
            // same string.
            testQuestion.cadidateAnswer = testQuestion.answers
        } else {

            // The letter replaces any earlier single answer. indexToLetter gives "" for a position
            // outside 0 to 4.
            testQuestion.cadidateAnswer = indexToLetter(position)

            if (lastPosition != -1 || lastPosition == -1) {

                // The previously selected row is refreshed so that its bind clears the old
                // highlight before the new row is painted.
                notifyItemChanged(lastPosition)
            }

            notifyItemChanged(position)

            // lastPosition is recorded so the next tap can refresh this row, although the next
            // bind recomputes it from the stored answer anyway.
            lastPosition = position
        }
    }

/*
 *
 * Converts answer letters to option indexes and back
 *
 *
 **/

    companion object {

        /**
         * Only the exact uppercase strings "A" to "E" map to 0 to 4. Anything else, such as "a",
         * "A,B" or "", returns -1, which matches no row position.
         */
        @JvmStatic fun letterToIndex(answer : String) : Int {

            var lastIndex = -1

            when(answer) {

                "A" ->  lastIndex = 0

                "B" ->  lastIndex = 1

                "C" ->  lastIndex = 2

                "D" ->  lastIndex = 3

                "E" ->  lastIndex = 4
            }

            return lastIndex
        }

        /**
         * The inverse of letterToIndex for 0 to 4. Any other index returns an empty string.
         */
        @JvmStatic fun indexToLetter(lastIndex : Int) : String {

            var letter = ""

            when(lastIndex) {

                0 -> letter = "A"

                1 -> letter = "B"

                2 -> letter = "C"

                3 -> letter = "D"

                4 -> letter = "E"
            }

            return letter
        }
    }
}
