/*
 * Shows an editable dialog for a whiteboard page name and passes the trimmed text to
 * AnnoUtil.renamePage when OK is tapped. showDialog puts the starting name into the fragment
 * arguments and adds the fragment under TAG_NAME, which is also how dismissDialog finds it later.
 * onCreateDialog builds the view and fills in the name, and onResume then attaches the real OK
 * handler to the shown dialog's positive button. mEdit is set in onCreateDialog, which runs before
 * onResume, so the OK handler can read it.
 */
package com.belrozo.annotate.whiteboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZMAlertDialog;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteBoardRenameDialog extends ZMDialogFragment {
    private static final String TAG_NAME = ZmWhiteBoardRenameDialog.class.getName();
    private static final String ARGS_NAME = "ARGS_NAME";

    private EditText mEdit;
    private Button mBtnOK;

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Gives view models created through this fragment an empty set of creation extras instead
        // of the default ones.
        return CreationExtras.Empty.INSTANCE;
    }

    public static void dismissDialog(@NonNull FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmWhiteBoardRenameDialog) {
            ((ZmWhiteBoardRenameDialog) fragment).dismiss();
        }
    }

    public static void showDialog(@NonNull FragmentManager fragmentManager, String name) {
        // shouldShow is given the same tag, so it can see an existing instance; when it returns
        // false, nothing is created.
        if (!shouldShow(fragmentManager, TAG_NAME, null)) {
            return;
        }

        ZmWhiteBoardRenameDialog dialog = new ZmWhiteBoardRenameDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_NAME, name);
        dialog.setArguments(bundle);
        // showNow commits the transaction at once, so findFragmentByTag(TAG_NAME) can find the
        // dialog as soon as this returns.
        dialog.showNow(fragmentManager, TAG_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onCreateDialog must return a non-null Dialog, so without an annotation manager it
        // dismisses itself and returns an empty dialog.
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
            return createEmptyDialog();
        }

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.zm_whiteboard_renanme_dialog, null, false);

        mEdit = (EditText) root.findViewById(R.id.edtWbName);

        String name = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString(ARGS_NAME, "");
        }
        // A missing or empty name leaves whatever text the layout gives the field.
        if (null != mEdit && !StringUtils.isEmpty(name)) {
            mEdit.setText(name);
        }

        // Both builder listeners do nothing; the dialog closes on its own for cancel, and the OK
        // behaviour comes from the handler set in onResume.
        return new ZMAlertDialog.Builder(getActivity())
            .setView(root)
            .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The positive button is read once the dialog is showing, and its View click listener is
        // the code that runs on OK.
        mBtnOK = ((ZMAlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        if (mBtnOK != null) {
            mBtnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the text is read; the EditText reference
                    // stays usable for this click.
                    dismissAllowingStateLoss();
                    if (mEdit == null) {
                        return;
                    }

                    Editable editable = mEdit.getText();
                    if (editable == null) {
                        return;
                    }

                    // Surrounding spaces are trimmed, so "  Page 2 " is renamed to "Page 2", and
                    // text that is all blanks becomes an empty name that is still passed on.
                    String editName = editable.toString().trim();
                    AnnoUtil.renamePage(editName);
                }
            });
        }
    }
}
