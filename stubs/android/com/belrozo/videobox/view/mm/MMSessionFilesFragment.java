/*
 * Stand-in of the meeting SDK's chat session files screen, for building and running without the
 * SDK: a3 is its pull-to-refresh. Without a messenger session there are no files to reload.
 */
package com.belrozo.videobox.view.mm;

import androidx.fragment.app.Fragment;

public class MMSessionFilesFragment extends Fragment {

    public static void a3(MMSessionFilesFragment fragment) {
    }
}
