/*
 * Lists feedback groups, each row showing the group name above a nested vertical list of its
 * questions. Every bind builds a new QuestionAdapter that shares that group's Question list and
 * the readOnly flag. It links that adapter back through a GroupQuestionRatingListener, so ratings
 * also reach the activity's data via clickListener, which must be set before ratings arrive.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.Question;

import java.util.List;

import app.ui.callbacks.FeedbackDetailHolder;

public final class GroupAdapter extends RecyclerView.Adapter {
    public FeedbackDetailHolder clickListener;
    public final List groups;
    public final boolean readOnly;

    public GroupAdapter(List list, boolean z) {
        this.groups = list;
        this.readOnly = z;
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeedbackGroupRowHolder feedbackGroupRowHolder = (FeedbackGroupRowHolder) holder;
        List list = this.groups;
        String name = ((FeedbackGroup) list.get(i)).getName();
        feedbackGroupRowHolder.heading.setText(name);
        List<Question> questions = ((FeedbackGroup) list.get(i)).getQuestions();
        QuestionAdapter questionAdapter = new QuestionAdapter(questions, this.readOnly);
        // Orientation 1 is LinearLayoutManager.VERTICAL and the list is not reversed; a fresh
        // manager is set because the nested list is reconfigured whenever the row is reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(feedbackGroupRowHolder.questionList.getContext(), 1, false);
        RecyclerView recyclerView = feedbackGroupRowHolder.questionList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(questionAdapter);
        // Assigned after setAdapter but within the same bind, so it is in place before any user
        // rating reaches the new adapter.
        questionAdapter.onFeedbackClickListener = new GroupQuestionRatingListener(this, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subjects_feedback_questions_row, viewGroup, false);
        return new FeedbackGroupRowHolder(inflate);
    }
}
