/*
 * Non-cancelable error dialog with a single OK button, shown when opening the whiteboard is
 * refused. showDialog and dismissDialog find it through the class-name tag in the activity's
 * support fragment manager. showDialog asks shouldShow with that tag before it creates and shows a
 * new instance synchronously. If the annotation manager singleton is gone by the time the view is
 * created, the dialog closes itself.
 */
package com.belrozo.annotate.newannoview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardBanDialog extends BaseDialogFragment {

    private static final String TAG_NAME = ZmOpenWhiteboardBanDialog.class.getName();

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Gives view model factories no default creation extras for this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    public static void dismissDialog(@NonNull FragmentActivity activity) {
        // The instanceof check also covers null, when no fragment holds the tag.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmOpenWhiteboardBanDialog) {
            ((ZmOpenWhiteboardBanDialog) fragment).dismiss();
        }
    }

    public static void showDialog(@NonNull FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!shouldShow(manager, TAG_NAME, null)) {
            return;
        }
        ZmOpenWhiteboardBanDialog dialog = new ZmOpenWhiteboardBanDialog();
        // showNow commits synchronously, so a later findFragmentByTag with the same tag finds this
        // dialog at once.
        dialog.showNow(manager, TAG_NAME);
    }


    @Override
    public void dismiss() {
        // Closing always goes through finishFragment(false), both for callers and for the
        // self-dismiss in onViewCreated.
        finishFragment(false);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Context context = getActivity();
        if (context == null) {
            // With no attached activity an empty dialog is returned, since this method must not
            // return null.
            return createEmptyDialog();
        }

        Dialog dialog = new ZMAlertDialog.Builder(context)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(context.getString(R.string.zm_dashboard_connection_error_content_single_296308))
                .setCancelable(false)
                .setNegativeButton(R.string.zm_btn_ok, null)
                .create();
        // Combined with setCancelable(false), the button is the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
        }
    }
}
