/*
 * Stand-in of the meeting SDK's context menu sheet, for building and running without the SDK: a
 * dialog listing a menu adapter's entries that reports the picked position and closes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ZMContextMenuDialog extends DialogFragment {

    private ListAdapter mAdapter;
    private OnMenuItemClickListener mListener;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, ZMContextMenuDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mAdapter == null) {
            // recreated without its menu: nothing to offer
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(requireContext())
                .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onItemClick(null, which);
                        }
                    }
                })
                .create();
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Builder {
        private final Context mContext;
        private ListAdapter mAdapter;
        private OnMenuItemClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMenuAdapter(ListAdapter adapter, OnMenuItemClickListener listener) {
            mAdapter = adapter;
            mListener = listener;
            return this;
        }

        public ZMContextMenuDialog build() {
            ZMContextMenuDialog dialog = new ZMContextMenuDialog();
            dialog.mAdapter = mAdapter;
            dialog.mListener = mListener;
            return dialog;
        }
    }
}
