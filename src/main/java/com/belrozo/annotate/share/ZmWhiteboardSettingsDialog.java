/*
 * A dialog with three rows and a close button for whiteboard share settings. show adds it by tag;
 * initView wires the clicks and looks up three check views; onViewCreated then calls requestList
 * and initData. Only the close button has an action in onClick, so taps on the rows reach onClick
 * and do nothing.
 */
package com.belrozo.annotate.share;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import us.zoom.proguard.DialogUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardSettingsDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {
    public final static String TAG_NAME = ZmWhiteboardSettingsDialog.class.getName();
    private View mChkUser;
    private View mChkInternalUser;
    private View mChkExternalUser;

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share_settings_dialog;
    }

    @Override
    public void initView(View view) {
        // Returns before any listener or field is set when the view has no context, which leaves
        // the check fields null.
        if (view.getContext() == null) return;
        int[] viewIds = new int[]{
                R.id.ll_users,
                R.id.ll_internal_user,
                R.id.ll_external_user,
                R.id.btnClose,
        };
        for (int viewId : viewIds) {
            View viewTemp = view.findViewById(viewId);
            if (null == viewTemp) {
                continue;
            }
            viewTemp.setOnClickListener(this);
        }
        mChkUser = view.findViewById(R.id.chkInviteEditor);
        mChkInternalUser = view.findViewById(R.id.chkInviteCommentor);
        mChkExternalUser = view.findViewById(R.id.chkInviteViewer);
    }

    private void requestList() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestList();
        initData();
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        if (null == v) return;
        int id = v.getId();
        if (id == R.id.btnClose) {
            dismiss();
        }
    }

    /**
     * The empty args bundle is passed to DialogUtil.shouldShow and then set as the arguments.
     * Nothing is shown if shouldShow returns false, and no instance is returned either way.
     */
    public static void show(FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        if (DialogUtil.shouldShow(fragmentManager, TAG_NAME, args)) {
            ZmWhiteboardSettingsDialog dialog = new ZmWhiteboardSettingsDialog();
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG_NAME);
        }
    }
}
