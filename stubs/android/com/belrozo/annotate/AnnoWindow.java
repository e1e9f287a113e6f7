/*
 * Stand-in of the meeting SDK's annotation window, for building and running without the SDK.
 * With no document open there is no selection and no text object to write back to.
 */
package com.belrozo.annotate;

import com.belrozo.annotate.render.AnnotateTextData;

public class AnnoWindow {

    public void editTextDidEndEditing(short[] text, AnnotateTextData data) {
    }

    public void updateNoteAndText(AnnotateTextData data) {
    }

    public void cancelSelect() {
    }
}
