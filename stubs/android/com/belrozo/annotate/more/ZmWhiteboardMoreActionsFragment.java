/*
 * Stand-in of the meeting SDK's phone sheet of whiteboard actions, for building and running without
 * the SDK. Export asks for the pages to be saved; the other actions need the open document and
 * only close the sheet.
 */
package com.belrozo.annotate.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.data.ZmAnnoUtils;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoreActionsFragment extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG_NAME = ZmWhiteboardMoreActionsFragment.class.getName();

    public static void show(FragmentManager fragmentManager) {
        if (!shouldShow(fragmentManager, TAG_NAME, null)) {
            return;
        }
        new ZmWhiteboardMoreActionsFragment().showNow(fragmentManager, TAG_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_whiteboard_more_popup, container, false);
        int[] ids = {R.id.tvExport, R.id.tvFeedback, R.id.tvMoveToTrash, R.id.tvView};
        for (int id : ids) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvExport) {
            ZmAnnoUtils.notifyToSave();
        }
        dismiss();
    }
}
