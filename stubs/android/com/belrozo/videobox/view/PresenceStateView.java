/*
 * Stand-in of the meeting SDK's presence dot, for building and running without the SDK. The real
 * one shows the contact's presence from the messenger; without a messenger session no presence is
 * known, so it stays in its reset (empty) state.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

public class PresenceStateView extends AppCompatImageView {

    public PresenceStateView(Context context) {
        super(context);
    }

    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetState() {
        setImageDrawable(null);
    }

    public void setState(ZmBuddyMetaInfo buddy) {
    }
}
