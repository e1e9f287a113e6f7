/*
 * Stand-in of the meeting SDK's annotation input view, for building and running without the SDK:
 * the transparent layer whose touches the engine turns into strokes. Without the engine it stays
 * empty.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnnoInputView extends View {

    public AnnoInputView(Context context) {
        super(context);
    }

    public AnnoInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
