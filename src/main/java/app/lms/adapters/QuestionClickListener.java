/*
 * Acts as one click handler for two unrelated sources, choosing its behaviour by an integer kind
 * fixed at construction. Kind 0 records a tapped answer option on an AnswerOptionsAdapter, then
 * notifies the adapter's listener and refreshes the option's selection. Every other kind passes
 * all of its inputs to rx.c. The owner and extra fields are untyped, so each kind relies on its
 * creator passing objects of the types it casts to.
 */
package app.lms.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.adapter.MultipartFilesAdapter;

import kotlin.jvm.internal.Intrinsics;
import us.zoom.proguard.e_2;
import us.zoom.proguard.rx;

public final class QuestionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object extra;

    public QuestionClickListener(Object owner, int position, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AnswerOptionsAdapter answerOptionsAdapter = (AnswerOptionsAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                Intrinsics.checkNotNullParameter(answerOptionsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The position is stored as its option letter, then read back and converted to an
                // index, so lastSelected comes from the answer the question object reports after
                // the update.
                String indexToLetter = AnswerOptionsAdapter.indexToLetter(position);
                answerOptionsAdapter.testQuestion.setCadidateAnswer(indexToLetter);
                String cadidateAnswer = answerOptionsAdapter.testQuestion.getCadidateAnswer();
                // checkNotNull throws if the question reports no candidate answer right after one
                // was set.
                Intrinsics.checkNotNull(cadidateAnswer);
                answerOptionsAdapter.lastSelected = AnswerOptionsAdapter.letterToIndex(cadidateAnswer);
                answerOptionsAdapter.testQuestion.setPicked(Boolean.TRUE);
                // A missing listener raises UninitializedPropertyAccessException naming itemClick,
                // and selectOption is then skipped, although the answer and the picked flag have
                // already been written.
                AnswerListener answerListener = answerOptionsAdapter.listener;
                if (answerListener != null) {
                    answerListener.onItemClick();
                    answerOptionsAdapter.selectOption(holder, position);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemClick");
                throw null;
            default:
                rx.c((e_2) owner, position, (MultipartFilesAdapter) extra, view);
                return;
        }
    }
}
