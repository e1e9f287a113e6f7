/*
 * Stand-in of the meeting SDK's emoji and sticker panel, for building and running without the SDK:
 * a plain FrameLayout that layouts can hold under this class name.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class StickerInputView extends FrameLayout {

    public StickerInputView(Context context) {
        super(context);
    }

    public StickerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
