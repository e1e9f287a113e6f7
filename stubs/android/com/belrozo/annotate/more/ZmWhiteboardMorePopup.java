/*
 * Stand-in of the meeting SDK's whiteboard "more" popup, for building and running without the SDK:
 * export, feedback, move to trash and view, each reported to the OnMoreListener; the popup closes
 * after a choice.
 */
package com.belrozo.annotate.more;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class ZmWhiteboardMorePopup extends BaseToolbarPopup implements View.OnClickListener {

    public interface OnMoreListener {
        void onExport();

        void onFeedback();

        void onMoveToTrash();

        void onView();
    }

    private OnMoreListener mListener;

    public ZmWhiteboardMorePopup(Context context) {
        super(context, true);
        View content = getContentView();
        int[] ids = {R.id.tvExport, R.id.tvFeedback, R.id.tvMoveToTrash, R.id.tvView};
        for (int id : ids) {
            View v = content.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_more_popup;
    }

    public void setListener(OnMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        OnMoreListener listener = mListener;
        if (id == R.id.tvView) {
            // The view popup is placed beside this one, so it stays open.
            if (listener != null) {
                listener.onView();
            }
            return;
        }
        dismiss();
        if (listener == null) {
            return;
        }
        if (id == R.id.tvExport) {
            listener.onExport();
        } else if (id == R.id.tvFeedback) {
            listener.onFeedback();
        } else if (id == R.id.tvMoveToTrash) {
            listener.onMoveToTrash();
        }
    }
}
