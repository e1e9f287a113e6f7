/*
 * Stand-in of the meeting SDK's rx, for building and running without the SDK. Its c is the row
 * click of the SDK's file list (a MultipartFilesAdapter shown by the SDK's e_2), which
 * QuestionClickListener forwards for every kind but 0; the app never builds one of those kinds,
 * and without the SDK there is no file list to act on, so c does nothing.
 */
package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.view.adapter.MultipartFilesAdapter;

public final class rx {

    private rx() {
    }

    public static void c(e_2 owner, int position, MultipartFilesAdapter adapter, View view) {
    }
}
