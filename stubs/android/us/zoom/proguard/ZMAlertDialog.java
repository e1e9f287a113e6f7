/*
 * Stand-in of the meeting SDK's alert dialog, for building and running without the SDK. An
 * AppCompat AlertDialog built by its own Builder.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public class ZMAlertDialog extends AlertDialog {

    protected ZMAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private View mTitleView;
        private ListAdapter mAdapter;
        private DialogInterface.OnClickListener mAdapterListener;
        private boolean mCancelable = true;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int resId) {
            mTitle = mContext.getString(resId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int resId) {
            mMessage = mContext.getString(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setTitleView(View titleView) {
            mTitleView = titleView;
            return this;
        }

        /** A list of the adapter's rows; a tap reports the row's position and closes the dialog. */
        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            mAdapter = adapter;
            mAdapterListener = listener;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            mPositiveText = mContext.getString(resId);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            mNegativeText = mContext.getString(resId);
            mNegativeListener = listener;
            return this;
        }

        public ZMAlertDialog create() {
            ZMAlertDialog dialog = new ZMAlertDialog(mContext);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mTitleView != null) {
                dialog.setCustomTitle(mTitleView);
            }
            if (mView != null) {
                dialog.setView(mView);
            } else if (mAdapter != null) {
                final ZMAlertDialog target = dialog;
                ListView list = new ListView(mContext);
                list.setAdapter(mAdapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mAdapterListener != null) {
                            mAdapterListener.onClick(target, position);
                        }
                        target.dismiss();
                    }
                });
                dialog.setView(list);
            }
            if (mPositiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
