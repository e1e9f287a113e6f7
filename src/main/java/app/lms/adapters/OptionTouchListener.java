/*
 * Selects an answer option as soon as a finger goes down on it, without waiting for a click. On
 * ACTION_DOWN it records the option index on the adapter, marks the question as picked, notifies
 * the listener and refreshes the option. The event is never consumed, so later touch handling and
 * clicks still reach the view.
 */
package app.lms.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OptionTouchListener implements View.OnTouchListener {
    public final AnswerOptionsAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;


    public OptionTouchListener(int position, RecyclerView.ViewHolder holder, AnswerOptionsAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (action != null && action.intValue() == 0) {
            AnswerOptionsAdapter answerOptionsAdapter = this.adapter;
            int position = this.position;
            // Converting the position to a letter and back gives the index stored in lastSelected;
            // unlike QuestionClickListener, this path does not update the question's candidate
            // answer.
            answerOptionsAdapter.lastSelected = AnswerOptionsAdapter.letterToIndex(AnswerOptionsAdapter.indexToLetter(position));
            answerOptionsAdapter.testQuestion.setPicked(Boolean.TRUE);
            AnswerListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onItemClick();
                this.adapter.selectOption(this.holder, this.position);
            } else {
                // With no listener set, this throws after lastSelected and the picked flag have
                // already changed.
                Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                throw null;
            }
        } else if (action != null) {
            action.intValue();
        }
        return false;
    }
}
