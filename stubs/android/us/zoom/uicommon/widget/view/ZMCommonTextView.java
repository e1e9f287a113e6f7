/*
 * Stand-in of the meeting SDK's text view, for building and running without the SDK: a plain
 * AppCompatTextView that layouts can hold under this class name.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZMCommonTextView extends AppCompatTextView {

    public ZMCommonTextView(Context context) {
        super(context);
    }

    public ZMCommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
