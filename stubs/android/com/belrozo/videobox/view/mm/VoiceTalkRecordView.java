/*
 * Stand-in of the meeting SDK's voice recording panel, for building and running without the SDK: a
 * plain FrameLayout that layouts can hold under this class name.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class VoiceTalkRecordView extends FrameLayout {

    public VoiceTalkRecordView(Context context) {
        super(context);
    }

    public VoiceTalkRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
