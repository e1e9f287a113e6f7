/*
 * Stand-in of the meeting SDK's whiteboard tool icon, for building and running without the SDK: an
 * image button that draws its tool icon over a "show color" layer.
 */
package com.belrozo.annotate.popup.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeIconView extends AppCompatImageView {

    public ShapeIconView(Context context) {
        super(context);
    }

    public ShapeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The tool icon. */
    public void setBaseDrawableWithResId(int resId) {
        setImageResource(resId);
    }

    /** The color layer drawn behind the icon, as a drawable resource. */
    public void setShowColor(int resId) {
        setBackgroundResource(resId);
    }
}
