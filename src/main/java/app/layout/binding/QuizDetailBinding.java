/*
 * Holds direct references to the quiz summary screen (activity_quiz_detail): the toolbar with the
 * quiz name, the subjects line, the question count, the score, the duration with its unit, the
 * start button, and the result part (score, percentage, subject lines, rating and report cards,
 * review button). inflate and bind look the views up by id and fail with the name of the first one
 * missing; getRoot returns the LinearLayout root.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.alrevia.kipslms.R;

import app.binding.LayoutBinding;

/**
 * Every view reference is fixed when the binding is built and is never reassigned, so one binding
 * describes exactly one inflated copy of the layout, and inflating again gives a new binding with
 * new views.
 */
public final class QuizDetailBinding implements LayoutBinding {
    /**
     * Kept private and reached through getRoot; the cast in bind makes it a LinearLayout, so a
     * layout whose root has another type fails there.
     */
    private final LinearLayout rootView;
    /**
     * The public view fields are read directly by whoever holds the binding, and each is non-null
     * because bind returns a binding only after all its lookups succeed.
     */
    public final TextView durationText;
    public final TextView durationUnitText;
    public final TextView testScoreText;
    public final TextView totalQuestionsText;
    /**
     * Typed as the AppCompat Toolbar, so the view under quiz_detail_toolbar must be that class or
     * a subclass, or the assignment in bind throws a ClassCastException.
     */
    public final Toolbar toolbar;
    public final TextView testNameText;
    public final TextView subjectText;
    public final MaterialButton startButton;
    public final LinearLayout resultLayout;
    public final TextView obtainedScoreText;
    public final TextView percentageText;
    public final RecyclerView subjectResultList;
    public final CardView ratingCard;
    public final ImageView ratingIcon;
    public final CardView reportCard;
    public final ImageView reportIcon;
    public final MaterialButton reviewButton;

    /**
     * Private, so bind is the only way to build a binding and no instance can hold a null view;
     * the argument order must match the call in bind, because many neighbours share a type and a
     * swap would still compile.
     */
    private QuizDetailBinding(
        final LinearLayout rootView,
        final TextView durationText,
        final TextView durationUnitText,
        final TextView testScoreText,
        final TextView totalQuestionsText,
        final Toolbar toolbar,
        final TextView testNameText,
        final TextView subjectText,
        final MaterialButton startButton,
        final LinearLayout resultLayout,
        final TextView obtainedScoreText,
        final TextView percentageText,
        final RecyclerView subjectResultList,
        final CardView ratingCard,
        final ImageView ratingIcon,
        final CardView reportCard,
        final ImageView reportIcon,
        final MaterialButton reviewButton
    ) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.durationUnitText = durationUnitText;
        this.testScoreText = testScoreText;
        this.totalQuestionsText = totalQuestionsText;
        this.toolbar = toolbar;
        this.testNameText = testNameText;
        this.subjectText = subjectText;
        this.startButton = startButton;
        this.resultLayout = resultLayout;
        this.obtainedScoreText = obtainedScoreText;
        this.percentageText = percentageText;
        this.subjectResultList = subjectResultList;
        this.ratingCard = ratingCard;
        this.ratingIcon = ratingIcon;
        this.reportCard = reportCard;
        this.reportIcon = reportIcon;
        this.reviewButton = reviewButton;
    }

    /**
     * Returns the same root on every call, and the covariant LinearLayout return type lets callers
     * use it without a cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it; with
     * false it may be null and the view comes back unattached.
     */
    public static QuizDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs; a given parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_quiz_detail, parent, false);
        // Adding the view by hand after inflation attaches it just as inflate would, while root
        // keeps pointing at the layout itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view therefore throws from here, possibly after root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated copy of this layout; each id is searched under rootView in
     * turn, and the first lookup that returns null stops the rest.
     */
    public static QuizDetailBinding bind(View rootView) {
        // id follows each lookup, so the exception names the first view the layout lacks.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception,
        // so the block ends either with a finished binding or with id holding the failed lookup.
        missingId: {
            // Lookups run in field order, so when several views are missing the message names the
            // earliest, e.g. with both test_score_text and btn_start_quiz absent it names
            // test_score_text.
            id = R.id.duration_text;
            // findChildViewById returns null both when no view under the root has the id and when
            // rootView is not a ViewGroup, and either case reaches the exception.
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
            id = R.id.quiz_detail_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_quiz_detail_name;
            TextView testNameText = ViewBindings.findChildViewById(rootView, id);
            if (testNameText == null) {
                break missingId;
            }
            id = R.id.tv_quiz_detail_subject;
            TextView subjectText = ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }
            id = R.id.btn_start_quiz;
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            id = R.id.ll_quiz_result;
            // Found like the other views; the result views after it are also searched from
            // rootView, so they need only be somewhere under the root.
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.tv_obtained_score;
            TextView obtainedScoreText = ViewBindings.findChildViewById(rootView, id);
            if (obtainedScoreText == null) {
                break missingId;
            }
            id = R.id.tv_result_percentage;
            TextView percentageText = ViewBindings.findChildViewById(rootView, id);
            if (percentageText == null) {
                break missingId;
            }
            id = R.id.rv_subject_wise_result;
            // The binding sets no adapter or layout manager on this list.
            RecyclerView subjectResultList = ViewBindings.findChildViewById(rootView, id);
            if (subjectResultList == null) {
                break missingId;
            }
            id = R.id.quiz_rating_cv;
            CardView ratingCard = ViewBindings.findChildViewById(rootView, id);
            if (ratingCard == null) {
                break missingId;
            }
            id = R.id.quiz_rating_iv;
            ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ratingIcon == null) {
                break missingId;
            }
            id = R.id.quiz_report_cv;
            CardView reportCard = ViewBindings.findChildViewById(rootView, id);
            if (reportCard == null) {
                break missingId;
            }
            id = R.id.quiz_report_iv;
            ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }
            id = R.id.btn_review_quiz;
            MaterialButton reviewButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewButton == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root cast can still throw a
            // ClassCastException if rootView is not a LinearLayout.
            return new QuizDetailBinding((LinearLayout) rootView, durationText, durationUnitText, testScoreText,
                totalQuestionsText, toolbar, testNameText, subjectText, startButton, resultLayout, obtainedScoreText,
                percentageText, subjectResultList, ratingCard, ratingIcon, reportCard, reportIcon, reviewButton);
        }
        // getResourceName gives the id in package:type/entry form, ending e.g. in
        // id/duration_text, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so inflate and bind declare nothing, and a layout without one of
        // these views fails at binding time, not when the view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
