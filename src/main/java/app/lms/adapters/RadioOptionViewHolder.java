/*
 * Holds the views of one radio option row: the root layout, the radio icon image and the option
 * text. Each is looked up once when the holder is created, null-checked and cast to its expected
 * widget type, so binding code can change the icon and text directly.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final ImageView radioIcon;
    public final TextView radioText;

    public RadioOptionViewHolder(View itemView) {
        super(itemView);
        // A missing id fails the null check, and a wrong widget type fails the cast, both while
        // the holder is being built.
        View child = itemView.findViewById(R.id.ll_root);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ll_root)");
        this.rootLayout = (LinearLayout) child;
        child = itemView.findViewById(R.id.iv_radio_button);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.iv_radio_button)");
        this.radioIcon = (ImageView) child;
        child = itemView.findViewById(R.id.tv_radio_text);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.tv_radio_text)");
        this.radioText = (TextView) child;
    }
}
