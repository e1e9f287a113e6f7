/*
 * Stand-in of the meeting SDK's annotation view manager, for building and running without the
 * SDK. It pairs the input and content views for the engine; without a document there is nothing
 * to stop or to edit.
 */
package com.belrozo.annotate;

public class AnnoViewMgr {

    private final AnnoInputView mInputView;
    private final AnnoContentView mContentView;

    public AnnoViewMgr(AnnoInputView inputView, AnnoContentView contentView) {
        mInputView = inputView;
        mContentView = contentView;
    }

    public void onAnnoStop() {
    }

    public void setEditModel(boolean isEdit, boolean isPresenter) {
    }
}
