/*
 * Caches the views of one answer-option row, namely a web view, two cards and a text label, each
 * looked up once by id when the holder is built.
 */
package app.lms.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionOptionViewHolder extends RecyclerView.ViewHolder {
    public final WebView optionsWebView;
    public final CardView optionCard;
    public final CardView backgroundCard;
    public final TextView optionText;

    public QuestionOptionViewHolder(View view) {
        super(view);

        // The id has a tv_ prefix, but the view is cast to WebView, so the layout must declare a
        // WebView under this id or construction throws ClassCastException.
        View answerOptions = view.findViewById(R.id.tv_answer_options);
        Intrinsics.checkNotNullExpressionValue(answerOptions, "itemView.findViewById(R.id.tv_answer_options)");
        this.optionsWebView = (WebView) answerOptions;

        // A missing id fails the non-null check here, during construction, instead of during a
        // later bind.
        View options = view.findViewById(R.id.cv_options);
        Intrinsics.checkNotNullExpressionValue(options, "itemView.findViewById(R.id.cv_options)");
        this.optionCard = (CardView) options;

        View background = view.findViewById(R.id.cv_background);
        Intrinsics.checkNotNullExpressionValue(background, "itemView.findViewById(R.id.cv_background)");
        this.backgroundCard = (CardView) background;

        View optionsText = view.findViewById(R.id.tv_options);
        Intrinsics.checkNotNullExpressionValue(optionsText, "itemView.findViewById(R.id.tv_options)");
        this.optionText = (TextView) optionsText;
    }
}
