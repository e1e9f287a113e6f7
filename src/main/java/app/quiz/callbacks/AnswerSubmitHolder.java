/*
 * Implements QuestionSelectionListener by storing a source activity, a flag and an index; the
 * constructor only assigns them.
 */
package app.quiz.callbacks;

import app.lms.adapters.QuestionSelectionListener;

import app.ui.callbacks.BaseActivity;

public final class AnswerSubmitHolder implements QuestionSelectionListener {
    public final int index;
    public final BaseActivity source;
    public final boolean flag;

    public AnswerSubmitHolder(BaseActivity baseActivity, boolean flag, int index) {
        this.index = index;
        this.source = baseActivity;
        this.flag = flag;
    }
}
