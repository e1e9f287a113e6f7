/*
 * Stand-in of the meeting SDK's hold-to-talk voice button, for building and running without the
 * SDK: a plain AppCompatTextView that layouts can hold under this class name.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VoiceTalkView extends AppCompatTextView {

    public VoiceTalkView(Context context) {
        super(context);
    }

    public VoiceTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
