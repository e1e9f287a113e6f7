/*
 * Stand-in of the meeting SDK's text/note style holder, for building and running without the SDK:
 * the style of the box being edited, shared by the box and its menu bar as live data.
 */
package com.belrozo.annotate;

import androidx.lifecycle.MutableLiveData;

public class NoteConfigSaver {

    public final MutableLiveData<Boolean> mNoteBoldLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mNoteItalicLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mNoteUnderLineLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mTextAlignLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mTextSizeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mTextColorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mBgColorLiveData = new MutableLiveData<>();
}
