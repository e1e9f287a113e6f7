/*
 * Stand-in of the meeting SDK's annotation content view, for building and running without the
 * SDK: the surface the engine draws the document on. Without the engine it stays empty.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnnoContentView extends View {

    public AnnoContentView(Context context) {
        super(context);
    }

    public AnnoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
