/*
 * A bottom dialog that lets the local user change one whiteboard collaborator's role or remove
 * them. show packs the target user as protobuf bytes, plus that user's current role, into the
 * arguments. initView and onViewCreated wire the rows, mark the current role and hide the rows the
 * local user may not use. Tapping a row sends an async request through the annotation instance and
 * shows the loading overlay. The response arrives as live data observed in initViewModel, which
 * hides the overlay and, on code 0, posts a result bundle and dismisses. getUser re-parses the
 * arguments on every call, so they must stay set for the dialog's whole life.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.protos.AnnotationProtos.CloudWBUser;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.DialogUtil;
import us.zoom.proguard.LogUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardPermissionDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {
    /**
     * Used as the fragment tag both for the DialogUtil.shouldShow check and for showNow in show.
     */
    public static final String TAG_NAME = ZmWhiteboardPermissionDialog.class.getName();
    private static final String INTENT_USER_ROLE = "INTENT_USER_ROLE";
    private static final String INTENT_USER = "INTENT_USER";
    /**
     * RESULT_USER_ROLE is put only on a role change, never on a removal; receivers must check
     * RESULT_IS_REMOVE before reading it.
     */
    public static final String RESULT_USER_ROLE = "RESULT_USER_ROLE";
    public static final String RESULT_IS_REMOVE = "RESULT_IS_REMOVE";
    public static final String RESULT_USER_ID = "RESULT_USER_ID";

    private View ivOwnerCheck;
    private View ivEditorCheck;
    private View ivCommentorCheck;
    private View ivViewerCheck;
    private LinearLayout mLayoutOwner;
    private LinearLayout mLayoutEditor;
    private LinearLayout mLayoutRemove;
    private FrameLayout mLayoutLoading;
    @Nullable
    private ZmAnnoViewModel mViewModel;

    /**
     * Holds the observers registered in initViewModel; it pairs with unInitLiveDatas in
     * onDestroyView.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share_permission_dialog;
    }

    @Override
    public void initView(View view) {
        // Any id missing from the layout is skipped, so a layout without one of these rows still
        // loads; every found view routes its clicks to onClick.
        int[] viewIds = new int[]{
                R.id.llOwner,
                R.id.llEditor,
                R.id.llCommentor,
                R.id.llViewer,
                R.id.btnClose,
                R.id.llRemove
        };
        for (int viewId : viewIds) {
            View viewTemp = view.findViewById(viewId);
            if (null == viewTemp) {
                continue;
            }
            viewTemp.setOnClickListener(this);
        }

        // These views may be null if the layout lacks them, and every later use checks for that.
        ivOwnerCheck = view.findViewById(R.id.ivOwnerCheck);
        ivEditorCheck = view.findViewById(R.id.ivEditorCheck);
        ivCommentorCheck = view.findViewById(R.id.ivCommentorCheck);
        ivViewerCheck = view.findViewById(R.id.ivViewerCheck);
        mLayoutOwner = view.findViewById(R.id.llOwner);
        mLayoutEditor = view.findViewById(R.id.llEditor);
        mLayoutRemove = view.findViewById(R.id.llRemove);
        mLayoutLoading = view.findViewById(R.id.flLoading);
    }

    @Nullable
    private CloudWBUser getUser() {
        try {
            if (getArguments() != null) {
                byte[] byaUser = getArguments().getByteArray(INTENT_USER);
                return CloudWBUser.parseFrom(byaUser);
            }
        } catch (InvalidProtocolBufferException e) {
            LogUtil.e("getUser");
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the six wired views reach the final else and return without sending any
        // request.
        if (null == v) return;
        int id = v.getId();
        int role;
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.llRemove) {
            requestRemoveUser();
        } else {
            // roles: 1 owner, 2 editor, 3 commentor, 4 viewer
            if (id == R.id.llOwner) {
                role = 1;
            } else if (id == R.id.llEditor) {
                role = 2;
            } else if (id == R.id.llCommentor) {
                role = 3;
            } else if (id == R.id.llViewer) {
                role = 4;
            } else {
                return;
            }
            // For example, tapping llCommentor gives role 3, so a copy of the user with role 3 is
            // requested.
            requestChangeUserRole(role);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with addObservers in initViewModel, which was given the activity rather than this
        // dialog as its owner.
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // A missing key yields 0, which matches no case in showUserLevel, so no check mark is
            // shown.
            int local_role = getArguments().getInt(INTENT_USER_ROLE);
            showUserLevel(local_role);
        }
        if (mLayoutOwner != null) {
            mLayoutOwner.setVisibility(AnnoUtil.canMakeAnotherUserOwner() ? View.VISIBLE : View.GONE);
        }
        if (mLayoutRemove != null) {
            mLayoutRemove.setVisibility(AnnoUtil.canDeleteCollaborators() ? View.VISIBLE : View.GONE);
        }
        if (mLayoutEditor != null) {
            // Shown only while the local user's role number is 1 or 2; for example, a local role
            // of 3 hides the editor row.
            mLayoutEditor.setVisibility(AnnoUtil.getCDCUserRole() <= 2
                    ? View.VISIBLE : View.GONE);
        }

        // Observers are registered only after the views are bound, since the responses call
        // showLoading and showUserLevel.
        initViewModel();
    }
    
    private void initViewModel() {
        FragmentActivity owner = getActivity();
        // Without an activity nothing is observed and mViewModel stays null, so responses to any
        // request sent from here are never handled.
        if (owner == null) return;
        mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(owner);
        HashMap<ZmAnnoLiveDataType, Observer> subList = new HashMap<>();
        subList.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseUserRemove, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code == null) return;
                onResponseRemoveUser(code);
            }
        });
        subList.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseChangeDASUserRole, new Observer<Pair<Integer, List<CloudWBUser>>>() {
            @Override
            public void onChanged(Pair<Integer, List<CloudWBUser>> pair) {
                if (pair == null) return;
                // pair.first is unboxed to an int, and each returned user is handled in turn with
                // that same code.
                int code = pair.first;
                List<CloudWBUser> list = pair.second;
                if (list == null) return;
                for (CloudWBUser user : list) {
                    onResponseChangeUserRole(code, user.getRole());
                }
            }
        });

        mLiveDataImpl.addObservers(owner, owner, mViewModel, true, subList);
    }

    private void onResponseChangeUserRole(int code, int role) {
        Activity activity = getActivity();
        // A response can arrive after the activity has started finishing; in that case touching
        // views or dismissing is skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The overlay is hidden for every code, but only 0 changes state and only 1 shows a toast;
        // any other code leaves the dialog open with no message.
        showLoading(false);
        if (code == 0) {
            // The check mark uses the role reported back by the response, not the role that was
            // tapped.
            showUserLevel(role);
            setResultLevelData(role);
            dismiss();
        } else if (code == 1) {
            ToastUtil.show(R.string.zm_wb_share_error_msg_289013, 1);
        }
    }

    private void onResponseRemoveUser(int code) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Codes are handled as for role changes: 0 posts a removal result and dismisses, and 1
        // shows the toast.
        showLoading(false);
        if (code == 0) {
            setResultRemoveData();
            dismiss();
        } else if (code == 1) {
            ToastUtil.show(R.string.zm_wb_share_error_msg_289013, 1);
        }
    }

    /**
     * Sends a one-element list holding a copy of the user with only the role replaced; the
     * arguments are unchanged, so setResultLevelData later reads the same id.
     */
    private void requestChangeUserRole(int role) {
        if (getArguments() != null) {
            CloudWBUser user = getUser();
            if (user == null) return;
            ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
            if (instance == null) return;
            ArrayList<CloudWBUser> list = new ArrayList<>();
            list.add(user.toBuilder().setRole(role).build());
            instance.getAnnoUIControllerMgr().asyncRequestChangingDASUserRole(list);
            // Loading is shown only after a request is sent; the early returns leave the dialog
            // idle with no feedback.
            showLoading(true);
        }
    }

    private void requestRemoveUser() {
        if (getArguments() != null) {
            CloudWBUser user = getUser();
            if (user == null) return;
            ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
            if (instance == null) return;
            ArrayList<CloudWBUser> list = new ArrayList<>();
            list.add(user);
            // The user is sent exactly as parsed, still carrying its current role.
            instance.getAnnoUIControllerMgr().asyncRequestDASUserRemove(list);
            showLoading(true);
        }
    }

    /**
     * The result carries request code 1002, the new role, RESULT_IS_REMOVE false and the user's
     * id, passed to f0 with the key REQUEST_KEY_SHARE_WB. It is dropped if
     * getFragmentManagerByType(1) returns null or the user can't be parsed.
     */
    private void setResultLevelData(int role) {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) return;
        if (getArguments() == null) return;
        CloudWBUser user = getUser();
        if (user == null) return;
        Bundle result = new Bundle();
        result.putInt("REQUEST_CODE_FOR_RESULT", 1002);
        result.putInt(RESULT_USER_ROLE, role);
        result.putBoolean(RESULT_IS_REMOVE, false);
        result.putString(RESULT_USER_ID, user.getId());
        fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", result);
    }

    /**
     * The bundle has the same shape as in setResultLevelData, but with RESULT_IS_REMOVE true and
     * no role entry.
     */
    private void setResultRemoveData() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) return;
        if (getArguments() == null) return;
        CloudWBUser user = getUser();
        if (user == null) return;
        Bundle result = new Bundle();
        result.putInt("REQUEST_CODE_FOR_RESULT", 1002);
        result.putBoolean(RESULT_IS_REMOVE, true);
        result.putString(RESULT_USER_ID, user.getId());
        fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", result);
    }

    /**
     * Returns null when DialogUtil.shouldShow returns false, so callers must handle a missing
     * dialog; showNow commits the transaction immediately.
     */
    public static ZmWhiteboardPermissionDialog show(FragmentManager fragmentManager, CloudWBUser user, int role) {
        if (DialogUtil.shouldShow(fragmentManager, TAG_NAME, null)) {
            Bundle args = new Bundle();
            ZmWhiteboardPermissionDialog dialog = new ZmWhiteboardPermissionDialog();
            args.putInt(INTENT_USER_ROLE, role);
            // The user is stored as protobuf bytes, and getUser parses them back.
            args.putByteArray(INTENT_USER, user.toByteArray());
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG_NAME);
            return dialog;
        }
        return null;
    }

    private void showLoading(boolean isShown) {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All four marks are cleared first, so at most one is ever visible. A role outside 1 to 4, or
     * a null view for the chosen role, leaves all of them hidden.
     */
    private void showUserLevel(int role) {
        if (ivOwnerCheck != null) {
            ivOwnerCheck.setVisibility(View.GONE);
        }
        if (ivEditorCheck != null) {
            ivEditorCheck.setVisibility(View.GONE);
        }
        if (ivCommentorCheck != null) {
            ivCommentorCheck.setVisibility(View.GONE);
        }
        if (ivViewerCheck != null) {
            ivViewerCheck.setVisibility(View.GONE);
        }

        View ivCheck = null;
        // roles: 1 owner, 2 editor, 3 commentor, 4 viewer
        switch (role) {
            case 1:
                if (ivOwnerCheck == null) return;
                ivCheck = ivOwnerCheck;
                break;
            case 2:
                if (ivEditorCheck == null) return;
                ivCheck = ivEditorCheck;
                break;
            case 3:
                if (ivCommentorCheck == null) return;
                ivCheck = ivCommentorCheck;
                break;
            case 4:
                if (ivViewerCheck == null) return;
                ivCheck = ivViewerCheck;
                break;
        }
        if (ivCheck != null) {
            ivCheck.setVisibility(View.VISIBLE);
        }
    }
}
