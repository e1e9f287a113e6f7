/*
 * Stand-in of the meeting SDK's chat message editor, for building and running without the SDK: a
 * plain AppCompatEditText that layouts can hold under this class name.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CommandEditText extends AppCompatEditText {

    public CommandEditText(Context context) {
        super(context);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
