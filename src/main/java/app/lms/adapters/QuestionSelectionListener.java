/*
 * Listener of QuestionNumberAdapter's question strip. PositionClickListener (type 5) takes it as
 * the AnswerSubmitHolder of the test screen and jumps that screen to the tapped question.
 */
package app.lms.adapters;

public interface QuestionSelectionListener {
}
