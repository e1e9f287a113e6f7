/*
 * Stand-in of the meeting SDK's annotation data manager, for building and running without the
 * SDK. Keeps the values the UI gives it; with no document open the window shows the canvas
 * unscaled at offset 0 and the meeting is not a webinar.
 */
package com.belrozo.annotate;

import android.graphics.Rect;

public class AnnoDataMgr {

    private final AnnoWindowInfo mWindowInfo = new AnnoWindowInfo();
    private final Rect mScreenRect = new Rect();
    private boolean mIsPresenter;

    public AnnoWindowInfo getAnnoWindowInfo() {
        return mWindowInfo;
    }

    public void setScreenRect(int left, int top, int right, int bottom) {
        mScreenRect.set(left, top, right, bottom);
    }

    public void setIsPresenter(boolean isPresenter) {
        mIsPresenter = isPresenter;
    }

    public boolean isWebinar() {
        return false;
    }
}
