/*
 * Retry dialog for a failed whiteboard open. It is built from a document id and a status passed in
 * its arguments, and its message shows WhiteboardMgr's last error code. Retry acts by status: 2
 * opens a new document, 4 reopens the given or default document, and 6 closes the current document
 * or clears the pending state. For statuses 2 and 4, when whiteboard use is not authorized, Retry
 * goes through WhiteboardOpener instead. Cancel appears only for 2 and 4, and any other status
 * gives a Retry that does nothing. Showing, finding and dismissing use the class-name tag, and the
 * dialog closes itself if the annotation manager is gone.
 */
package com.belrozo.annotate.newannoview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.BundleUtil;
import us.zoom.proguard.CloudDocumentHelper;
import us.zoom.proguard.ErrorLog;
import us.zoom.proguard.WhiteboardMgr;
import us.zoom.proguard.WhiteboardOpener;
import us.zoom.proguard.ZMAlertDialog;
import us.zoom.proguard.StringUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardFailDialog extends BaseDialogFragment {

    public static final String TAG = "ZmOpenWhiteboardFailDialog";

    /**
     * Fragment tag used both to show and to find the dialog; TAG is only the log tag.
     */
    public static final String TAG_NAME = ZmOpenWhiteboardFailDialog.class.getName();

    private static final String KEY_DOC_ID = "KEY_DOC_ID";

    private static final String KEY_DOC_STATUS = "KEY_DOC_STATUS";


    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * @return 是否已经关闭
     */
    public static boolean dismissDialog(FragmentActivity activity) {
        // Returns true only when a dialog of this type was found and dismissed, and false when
        // none is present.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmOpenWhiteboardFailDialog) {
            ((ZmOpenWhiteboardFailDialog) fragment).dismiss();
            return true;
        }
        return false;
    }


    public static void showDialog(@NonNull FragmentActivity activity, String docId, int status) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!shouldShow(manager, TAG_NAME, null)) {
            return;
        }
        // docId may be null; onCreateDialog handles an empty id only for status 4.
        Bundle args = BundleUtil.create(KEY_DOC_ID, docId, KEY_DOC_STATUS, status);
        ZmOpenWhiteboardFailDialog dialog = new ZmOpenWhiteboardFailDialog();
        dialog.setArguments(args);
        dialog.showNow(manager, TAG_NAME);
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final FragmentActivity context = getActivity();
        Bundle args = getArguments();
        // Arguments are missing when the fragment was not created through showDialog; an empty
        // dialog is returned then.
        if (context == null || args == null) {
            return createEmptyDialog();
        }
        final String docId = args.getString(KEY_DOC_ID);
        // getInt returns 0 when the key is absent, and 0 matches no Retry branch and adds no
        // Cancel button.
        final int status = args.getInt(KEY_DOC_STATUS);

        // The error code is read once, when the dialog is built, and fills the placeholder in the
        // message.
        int lastError = WhiteboardMgr.getLastError();
        ZMLog.i(TAG, "open docId=%s,status=%s,lastError=%d", docId, status, lastError);
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(context)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(context.getString(R.string.zm_dashboard_connection_error_content_single_code_296308, String.valueOf(lastError)))
                .setCancelable(false)
                .setPositiveButton(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CloudDocumentHelper helper = CloudDocumentHelper.getInstance();
                        // Privilege, edit right and role are read at click time, so they reflect
                        // the helper's state when Retry is pressed, not when the dialog was shown.
                        int privilege = helper.getPrivilege();
                        boolean canEdit = helper.canEdit();
                        ZMLog.i(TAG, "retry, docId=%s, privilege=%d, status = %d", docId, privilege, status);
                        // Example: status 2 while authorized opens a new document with an empty
                        // id. Without authorization the opener runs, but only if the activity is a
                        // ZMActivity.
                        if (status == 2) {
                            if (WhiteboardMgr.isWhiteboardAuthorized()) {
                                WhiteboardMgr.openNewDocument("", privilege, canEdit, helper.getRole());
                            } else if (context instanceof ZMActivity) {
                                WhiteboardOpener.openWhiteboard((ZMActivity) context);
                            }
                        } else if (status == 4) {
                            if (WhiteboardMgr.isWhiteboardAuthorized()) {
                                // Example: an empty docId falls back to the default id, and if
                                // that is empty too, a new document is opened instead.
                                String openDocId = StringUtils.isEmpty(docId) ? WhiteboardMgr.getDefaultDocId() : docId;
                                if (!StringUtils.isEmpty(openDocId)) {
                                    WhiteboardMgr.openDocument(openDocId, privilege, canEdit, helper.getRole());
                                } else {
                                    WhiteboardMgr.openNewDocument("", privilege, canEdit, helper.getRole());
                                }
                            } else if (context instanceof ZMActivity) {
                                WhiteboardOpener.openWhiteboard((ZMActivity) context);
                            }
                        } else if (status == 6) {
                            // With status 6, a current document is cleared and then closed. With
                            // none, only the pending flag is dropped.
                            if (!StringUtils.isEmpty(WhiteboardMgr.getDocId())) {
                                WhiteboardMgr.clearDoc();
                                WhiteboardMgr.closeDoc();
                            } else {
                                WhiteboardMgr.setPending(false);
                            }
                        }
                    }
                });
        // Only statuses 2 and 4 get a Cancel button; every other status shows Retry alone.
        if (status == 2 || status == 4) {
            builder.setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel drops the pending flag when no document is open, and otherwise closes
                    // the open document.
                    if (StringUtils.isEmpty(WhiteboardMgr.getDocId())) {
                        WhiteboardMgr.setPending(false);
                    } else {
                        WhiteboardMgr.closeDoc();
                    }
                }
            });
        }
        Dialog dialog = builder.create();
        // A null result from the builder is reported and replaced by an empty dialog, so a
        // non-null Dialog is always returned.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            ErrorLog.report("create dialog type error");
            dialog = createEmptyDialog();
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the annotation manager singleton no longer exists, the dialog closes itself as soon
        // as its view is created.
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
        }
    }
}
