/*
 * Stand-in of the meeting SDK's chat group, for building and running without the SDK: a wrapper
 * around a native group that only a messenger session hands out.
 */
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;

import com.belrozo.videobox.ptapp.IMProtos;

public class ZoomGroup {

    private final long mNativeHandle;

    public ZoomGroup(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getGroupID() {
        return null;
    }

    public boolean isE2E() {
        return false;
    }

    public boolean hasChatTopic() {
        return false;
    }

    public String getGroupDisplayName(Context context) {
        return null;
    }

    public String getChatTopicDisplayNameListHelper(boolean withMyself, int maxNames) {
        return null;
    }

    public IMProtos.GroupProperty getGroupProperty() {
        return null;
    }

    public String getGroupDesc() {
        return null;
    }

    public String getGroupClassificationID() {
        return null;
    }
}
