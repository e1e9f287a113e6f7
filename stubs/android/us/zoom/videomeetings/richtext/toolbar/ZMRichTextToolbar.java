/*
 * Stand-in of the meeting SDK's rich-text formatting toolbar, for building and running without the
 * SDK: a plain FrameLayout that layouts can hold under this class name.
 */
package us.zoom.videomeetings.richtext.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class ZMRichTextToolbar extends FrameLayout {

    public ZMRichTextToolbar(Context context) {
        super(context);
    }

    public ZMRichTextToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
