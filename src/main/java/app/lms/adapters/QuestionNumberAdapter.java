/*
 * Renders a fixed-length strip of numbered question buttons whose selected state and background
 * tint show the current position and, depending on the constructor flags, each question's answer
 * status or whether it has a candidate answer. RecyclerView calls onCreateViewHolder to inflate a
 * button row and onBindViewHolder to label, wire and colour it. A tap goes to a
 * PositionClickListener that holds the bound position. selectedPosition is mutable and read only
 * at bind time, so a change to it shows only after the affected rows are rebound. showAnswers
 * selects answer-status colouring; otherwise layoutMode 1 gives plain numbers that cannot be
 * tapped or tinted.
 */
package app.lms.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import colors.ContextColorHelper;
import app.content.AppContextHolder;
import graphics.DrawableTint;
import kotlin.jvm.internal.Intrinsics;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.quiz.TestQuestions;

import java.util.List;

public final class QuestionNumberAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Context for every colour lookup during binding.
     */
    public final Activity activity;
    public final boolean showAnswers;
    /**
     * A raw list cast to TestQuestions at bind time. It must hold at least itemCount entries
     * whenever a bind path reads it, which is when showAnswers is set or layoutMode is not 1.
     */
    public final List questions;
    /**
     * Only compared with 1. That value turns off tapping and tinting when showAnswers is false.
     */
    public final int layoutMode;
    /**
     * The row count reported to RecyclerView. It is fixed at construction and does not follow
     * questions.size().
     */
    public final int itemCount;
    public final boolean reviewMode;
    /**
     * Defaults to 0, so the first button starts selected. The adapter never changes it itself.
     */
    public int selectedPosition;
    public QuestionSelectionListener listener;

    /**
     * Only activity is null-checked. questions may be null as long as no bind path reads it.
     */
    public QuestionNumberAdapter(Activity activity, boolean showAnswers, List questions, int layoutMode, int itemCount, boolean reviewMode) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.showAnswers = showAnswers;
        this.questions = questions;
        this.layoutMode = layoutMode;
        this.itemCount = itemCount;
        this.reviewMode = reviewMode;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, because RecyclerView attaches rows itself. Passing the
        // parent still lets the layout's own params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_icons_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ns_layout, parent, false)");
        return new UnselectedQuestionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        UnselectedQuestionViewHolder questionIconViewHolder = (UnselectedQuestionViewHolder) viewHolder;
        // Labels are 1-based, so position 4 shows 5.
        String number = String.valueOf(position + 1);
        TextView textView = questionIconViewHolder.unselectedTextView;
        textView.setText(number);
        // The listener is replaced on every bind, so a recycled view reports its current position
        // and not the one it was first bound with.
        textView.setOnClickListener(new PositionClickListener(this, position, 5));
        if (this.showAnswers) {
            Drawable background = textView.getBackground();
            Intrinsics.checkNotNullExpressionValue(background, "holder.unselectedQuestionNumber.background");
            int color;
            // In review mode the tint depends only on the stored status: Correct Answer, Wrong
            // Answer and Not Attempt each have a colour, and any other or null status falls back
            // to the unselected colour. Selection changes only the selected state, not the colour.
            if (this.reviewMode) {
                if (this.selectedPosition == position) {
                    textView.setSelected(true);
                    String status = ((TestQuestions) this.questions.get(position)).getQuestionAnswerStatus();
                    if (Intrinsics.areEqual(status, "Correct Answer")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.correct_answer);
                    } else if (Intrinsics.areEqual(status, "Wrong Answer")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.wrong_answer);
                    } else if (Intrinsics.areEqual(status, "Not Attempt")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.edittext_hint_color);
                    } else {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.questions_unselected_color);
                    }
                } else {
                    textView.setSelected(false);
                    String status = ((TestQuestions) this.questions.get(position)).getQuestionAnswerStatus();
                    if (Intrinsics.areEqual(status, "Correct Answer")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.correct_answer);
                    } else if (Intrinsics.areEqual(status, "Wrong Answer")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.wrong_answer);
                    } else if (Intrinsics.areEqual(status, "Not Attempt")) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.edittext_hint_color);
                    } else {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.questions_unselected_color);
                    }
                }
            } else if (this.selectedPosition == position) {
                textView.setSelected(true);
                boolean notAttempted = Intrinsics.areEqual(((TestQuestions) this.questions.get(position)).getQuestionAnswerStatus(), "Not Attempt");
                if (notAttempted) {
                    Object context = AppContextHolder.lock;
                    color = ContextColorHelper.getColor(this.activity, R.color.questions_unselected_color);
                } else {
                    Object context = AppContextHolder.lock;
                    color = ContextColorHelper.getColor(this.activity, R.color.edittext_hint_color);
                }
            } else {
                textView.setSelected(false);
                boolean notAttempted = Intrinsics.areEqual(((TestQuestions) this.questions.get(position)).getQuestionAnswerStatus(), "Not Attempt");
                if (notAttempted) {
                    Object context = AppContextHolder.lock;
                    color = ContextColorHelper.getColor(this.activity, R.color.questions_unselected_color);
                } else {
                    Object context = AppContextHolder.lock;
                    color = ContextColorHelper.getColor(this.activity, R.color.edittext_hint_color);
                }
            }
            // A single tint call serves all four showAnswers branches, since each one assigns
            // color.
            DrawableTint.tint(background, color);
        } else {
            // No status colouring here. layoutMode 1 shows bare numbers with only the selected
            // state, and any other mode tints by selection and candidate answer.
            if (this.layoutMode == 1) {
                // setOnClickListener above makes the view clickable, so this call must come after
                // it to take effect.
                textView.setClickable(false);
                textView.setFocusable(false);
                textView.setSelected(this.selectedPosition == position);
            } else {
                textView.setClickable(true);
                textView.setFocusable(true);
                textView.setSelected(this.selectedPosition == position);
                Drawable background = textView.getBackground();
                Intrinsics.checkNotNullExpressionValue(background, "holder.unselectedQuestionNumber.background");
                // The selected button gets colorPrimary. Other buttons get the unselected colour
                // when the candidate answer equals the empty string and the attempted colour
                // otherwise. A null answer therefore counts as attempted, because areEqual(null,
                // "") is false.
                int selected = this.selectedPosition;
                int color;
                if (selected != position) {
                    boolean unanswered = Intrinsics.areEqual(((TestQuestions) this.questions.get(position)).getCadidateAnswer(), "");
                    if (unanswered) {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.questions_unselected_color);
                    } else {
                        Object context = AppContextHolder.lock;
                        color = ContextColorHelper.getColor(this.activity, R.color.attempted_question);
                    }
                } else {
                    if (selected != position) {
                        return;
                    }
                    Object context = AppContextHolder.lock;
                    color = ContextColorHelper.getColor(this.activity, R.color.colorPrimary);
                }
                DrawableTint.tint(background, color);
            }
        }
    }
}
