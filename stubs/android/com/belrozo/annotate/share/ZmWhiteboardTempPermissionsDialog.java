/*
 * Stand-in of the meeting SDK's temporary users' role dialog, for building and running without the
 * SDK. It marks the current role among editor (2), commenter (3) and viewer (4); a tap posts the
 * chosen role to the share sheet under REQUEST_KEY_SHARE_WB with request code 1001 and closes.
 */
package com.belrozo.annotate.share;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.DialogUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardTempPermissionsDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {

    public static final String TAG_NAME = ZmWhiteboardTempPermissionsDialog.class.getName();
    private static final String ARGS_ROLE = "ARGS_ROLE";

    public static void show(FragmentManager fragmentManager, int role) {
        if (!DialogUtil.shouldShow(fragmentManager, TAG_NAME, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(ARGS_ROLE, role);
        ZmWhiteboardTempPermissionsDialog dialog = new ZmWhiteboardTempPermissionsDialog();
        dialog.setArguments(args);
        dialog.showNow(fragmentManager, TAG_NAME);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share_permission_dialog;
    }

    @Override
    public void initView(View view) {
        int[] hidden = {R.id.llOwner, R.id.llRemove, R.id.flLoading};
        for (int id : hidden) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
        int[] clickable = {R.id.llEditor, R.id.llCommentor, R.id.llViewer, R.id.btnClose};
        for (int id : clickable) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int role = getArguments() != null ? getArguments().getInt(ARGS_ROLE) : 4;
        int[][] checks = {{2, R.id.ivEditorCheck}, {3, R.id.ivCommentorCheck}, {4, R.id.ivViewerCheck}, {1, R.id.ivOwnerCheck}};
        for (int[] check : checks) {
            View v = view.findViewById(check[1]);
            if (v != null) {
                v.setVisibility(check[0] == role ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int role;
        if (id == R.id.llEditor) {
            role = 2;
        } else if (id == R.id.llCommentor) {
            role = 3;
        } else if (id == R.id.llViewer) {
            role = 4;
        } else {
            dismiss();
            return;
        }
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            Bundle result = new Bundle();
            result.putInt(ZmWhiteboardShareDialog.REQUEST_CODE_FOR_RESULT,
                    ZmWhiteboardShareDialog.REQUEST_CODE_TEMP_USERS_ROLE);
            result.putInt("RESULT_TEMP_USER_ROLE", role);
            fm.setFragmentResult(ZmWhiteboardShareDialog.REQUEST_KEY_SHARE_WB, result);
        }
        dismiss();
    }
}
