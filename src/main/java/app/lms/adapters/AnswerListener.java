/*
 * Told by AnswerOptionsAdapter's option listeners (QuestionClickListener, OptionTouchListener) when
 * the candidate picks an answer option, before the row is repainted.
 */
package app.lms.adapters;

public interface AnswerListener {
    public void onItemClick();
}
