/*
 * Holds direct references to the quiz summary screen (activity_quiz_detail): the question count,
 * the score, and the duration with its unit. inflate and bind look the views up by id and fail
 * with the name of the first one missing; getRoot returns the LinearLayout root.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.alrevia.kipslms.R;

import app.binding.LayoutBinding;

public final class QuizDetailBinding implements LayoutBinding {
    private final LinearLayout rootView;
    public final TextView durationText;
    public final TextView durationUnitText;
    public final TextView testScoreText;
    public final TextView totalQuestionsText;

    private QuizDetailBinding(
        final LinearLayout rootView,
        final TextView durationText,
        final TextView durationUnitText,
        final TextView testScoreText,
        final TextView totalQuestionsText
    ) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.durationUnitText = durationUnitText;
        this.testScoreText = testScoreText;
        this.totalQuestionsText = totalQuestionsText;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static QuizDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quiz_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuizDetailBinding bind(View rootView) {
        // id follows each lookup, so the exception names the first view the layout lacks.
        int id;
        missingId: {
            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.duration_unit_text;
            TextView durationUnitText = ViewBindings.findChildViewById(rootView, id);
            if (durationUnitText == null) {
                break missingId;
            }
            id = R.id.test_score_text;
            TextView testScoreText = ViewBindings.findChildViewById(rootView, id);
            if (testScoreText == null) {
                break missingId;
            }
            id = R.id.total_questions_text;
            TextView totalQuestionsText = ViewBindings.findChildViewById(rootView, id);
            if (totalQuestionsText == null) {
                break missingId;
            }
            return new QuizDetailBinding((LinearLayout) rootView, durationText, durationUnitText, testScoreText,
                totalQuestionsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
