/*
 * Runs the whiteboard share sheet: an invitee list fetched asynchronously, a section for temporary
 * users and their shared role, and a share link with its access level. onViewCreated restores
 * saved link state, builds the invitee adapter, asks the view model for the share link and the
 * invitee list, and registers LiveData observers and a fragment-result listener. Asynchronous
 * replies reach the dialog as LiveData events and update the fields and views. Child dialogs
 * report choices back under one request key, and handleFragmentResult routes them by an integer
 * code. Privileges of the current user, read through AnnoUtil.getCDCUser, decide which sections
 * are visible or enabled in updateUI.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUserData;
import com.belrozo.annotate.event.AsyncRespondDASUserListEvent;
import com.belrozo.annotate.event.AsyncRespondShareLinkEvent;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardSelecteContactsDialog;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.DialogFragmentHelper;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.AssertUtil;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

/**
 * Dialog fragment whose view fields are all looked up in initView and may stay null if the layout
 * lacks an id, so every use below is null-checked.
 */
public class ZmWhiteboardShareDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {
    private static final String TAG = "ZmWhiteboardShareDialog";
    public static final String REQUEST_KEY_SHARE_WB = "REQUEST_KEY_SHARE_WB";
    public static final int REQUEST_CODE_TEMP_USERS_ROLE = 1001;
    public static final int REQUEST_CODE_SINGLE_USER_LEVEL = 1002;
    public static final int REQUEST_CODE_LINK_ACCESS_AND_PERMISSION = 1003;
    public static final String REQUEST_CODE_FOR_RESULT = "REQUEST_CODE_FOR_RESULT";
    public static final String TAG_NAME = ZmWhiteboardShareDialog.class.getName();

    private LinearLayout mLayoutShareOther;
    private ConstraintLayout mLayoutTemporary;

    private LinearLayout mLayoutTempPermission;
    private ImageView mImgTempArrow;
    private TextView mTxtTempPermission;
    private ZmWhiteboardAvatarView mListViewTemp;

    private Button mBtnMakePermanent;
    private View mLayoutShareLink;
    private View tvCopyLink;
    private View llLinkSetting;
    private TextView tvCopyLinkRole;
    private ImageView mImgShareLinkArrow;

    private TextView mTxtInviteesLabel;
    private ZmWhiteboardShareAdapter mShareAdapter;

    private String mAccountName;
    private RecyclerView sharedList;
    private FrameLayout mLayoutLoading;
    private TextView mInputView;

    private ZMPopupWindow mTempTipPopup;

    private ZmAnnoViewModel mViewModel;
    /**
     * Owns the LiveData observers registered in initLiveData; they are released in onDestroyView
     * through unInitLiveDatas.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Stays null until a response with code 0 arrives or a saved state restores it; while empty,
     * the copy button is hidden and copying does nothing.
     */
    private String copyLink;
    /**
     * These starting scope and role values are sent in the first link request from initData,
     * unless onViewCreated has replaced them with saved values first.
     */
    private int copyLinkScope = 0;
    private int copyLinkRole = 4;
    private int shareRole = 4;

    /**
     * Updated from the temporary-role result and from the view model's temp role; a value of 0
     * disables the temp permission row in updateUI.
     */
    private int mTempRole = 4;

    /**
     * Bundle keys for onSaveInstanceState and onViewCreated; both methods must use the same key
     * for each field.
     */
    private static final String SAVE_COPY_LINK = "SAVE_COPY_LINK";
    private static final String SAVE_COPY_LINK_SCOPE = "SAVE_COPY_LINK_SCOPE";
    private static final String SAVE_COPY_LINK_LEVEL = "SAVE_COPY_LINK_LEVEL";
    private static final String SAVE_SHARE_ROLE = "SAVE_SHARE_ROLE";
    private static final String SAVE_ACCOUNT_NAME = "SAVE_ACCOUNT_NAME";

    /**
     * Hides the copy action whenever no link is held, for example after a failed link response on
     * a fresh dialog.
     */
    private void checkLinkVisibility() {
        if (tvCopyLink != null) {
            tvCopyLink.setVisibility(StringUtils.isEmptyOrNull(copyLink) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses the same fragment manager that setFragmentResultListener registered on, so the listener
     * for REQUEST_KEY_SHARE_WB is the one removed.
     */
    private void clearFragmentResultListener() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.clearFragmentResultListener(REQUEST_KEY_SHARE_WB);
    }

    /**
     * Returns quietly when there is no link or the activity is going away; a clipboard failure is
     * only logged, so no toast appears in that case.
     */
    private void copyLinkToClipboard() {//复制文档内链接
        if (StringUtils.isEmptyOrNull(copyLink)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("label", copyLink);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast(getString(R.string.zm_whiteboard_share_dialog_footer_copied_link_289013), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "copy to clipboard failed");
        }
    }

    /**
     * Returns null when DialogFragmentHelper.shouldShow declines; otherwise showNow commits at
     * once, so the returned dialog is already attached.
     */
    public static ZmWhiteboardShareDialog show(@Nullable FragmentManager manager) {
        Bundle args = new Bundle();

        if (DialogFragmentHelper.shouldShow(manager, TAG_NAME, args)) {
            final ZmWhiteboardShareDialog dialog = new ZmWhiteboardShareDialog();
            dialog.setArguments(args);

            dialog.showNow(manager, TAG_NAME);

            return dialog;
        } else {
            return null;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Results for other request keys are ignored, as are results that arrive while the activity is
     * finishing or destroyed.
     */
    private void handleFragmentResult(String requestKey, Bundle result) {
        if (!StringUtils.isSameString(requestKey, REQUEST_KEY_SHARE_WB)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // getInt yields 0 when the code key is absent, which matches no case, so such a result
        // changes nothing.
        int requestCodeForResult = result.getInt(REQUEST_CODE_FOR_RESULT);
        switch (requestCodeForResult) {
            // showTempRole sets mTempRole again, but only when the permission text view exists, so
            // the field is assigned here first.
            case REQUEST_CODE_TEMP_USERS_ROLE: {
                mTempRole = result.getInt("RESULT_TEMP_USER_ROLE");
                showTempRole(mTempRole);
            }
            break;
            case REQUEST_CODE_SINGLE_USER_LEVEL: {
                boolean isRemove = result.getBoolean("RESULT_IS_REMOVE");
                int role = result.getInt("RESULT_USER_ROLE");
                final String userId = result.getString("RESULT_USER_ID");
                handleSingleUserLevelChange(userId, isRemove, role);
            }
            break;
            case REQUEST_CODE_LINK_ACCESS_AND_PERMISSION: {
                copyLinkScope = result.getInt("RESULT_LINK_SCOPE");
                copyLinkRole = result.getInt("RESULT_LINK_ROLE");
                showCopyLinkLevel(copyLinkScope, copyLinkRole);
            }
            break;
        }

    }

    /**
     * Finds the first adapter row whose user id matches; if no row matches, or the adapter does
     * not exist yet, nothing changes.
     */
    private void handleSingleUserLevelChange(String userId, boolean isRemove, int role) {
        if (mShareAdapter == null) {
            return;
        }
        List<ZmWhiteboardShareUserItem> data = mShareAdapter.getData();
        int index = -1;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (StringUtils.isSameString(data.get(i).getUserId(), userId)) {
                index = i;
                break;
            }
        }

        // The loop leaves index at -1 only when no row matched.
        if (index == -1) {
            return;
        }

        // A removal drops the row; otherwise only the role of that row changes and just that
        // position is redrawn.
        if (isRemove) {
            mShareAdapter.removeAt(index);
        } else {
            data.get(index).setRole(role);
            mShareAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Wires clicks for the header buttons, the temp-permission row, the link controls and the
     * invite input, then builds the invitee list and starts the link request.
     */
    private void initData(View root) {
        Context context = root.getContext();
        if (context == null) {
            return;
        }

        // Ids missing from the inflated layout are skipped, so each listener is attached only
        // where the view exists.
        int[] viewIds = {R.id.btnClose, R.id.btnSetting, R.id.llTempPermission, R.id.btn_make_permanent, R.id.tvCopyLink, R.id.llLinkSetting, R.id.inputEdit, R.id.ivTempTip};
        for (int viewId : viewIds) {
            View view = root.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }


        // The adapter starts empty; onRespondDASUserList fills it when the asynchronous list
        // response arrives.
        if (sharedList != null) {
            mShareAdapter = new ZmWhiteboardShareAdapter(new ArrayList<>());
            sharedList.setAdapter(mShareAdapter);
            sharedList.setLayoutManager(new LinearLayoutManager(context));

            mShareAdapter.setOnItemChildClickListener(new BaseShareAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseShareAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ZmWhiteboardShareUserItem item = mShareAdapter.getItem(position);
                    if (item == null || StringUtils.isEmptyOrNull(item.getUserId())) {
                        return;
                    }
                    // Copies the tapped row into a CloudWBUser message so the permission dialog
                    // receives id, name, avatar, role and type in one object.
                    AnnotationProtos.CloudWBUser user = AnnotationProtos.CloudWBUser.newBuilder()
                            .setId(item.getUserId())
                            .setName(item.getUserName())
                            .setAvatar(item.getShowAvatarPath())
                            .setRole(item.getRole())
                            .setType(item.getType())
                            .build();

                    showSingleUserLevelDialog(user, item.getRole());
                }
            });
        }

        // The label shows the current scope and role at once, before the asynchronous link
        // response comes back.
        requestShareLink(copyLinkScope, copyLinkRole);
        showCopyLinkLevel(copyLinkScope, copyLinkRole);
    }

    /**
     * Returns without registering anything when the activity or view model is missing, so no
     * asynchronous response will then reach this dialog.
     */
    private void initLiveData() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null || mViewModel == null) {
            return;
        }

        // Maps each LiveData event type to its handler; Boolean events that arrive as null trigger
        // AssertUtil.fail and are then dropped.
        Map<ZmAnnoLiveDataType, Observer> liveDatas = new HashMap<>();
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    AssertUtil.fail("AnnoNewUserDataListCHanged");
                    return;
                }
                updateTempUsers();
            }
        });


        liveDatas.put(ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    AssertUtil.fail("AnnoDcsAvatarChanged");
                    return;
                }
                updateTempUsers();
            }
        });


        // Carries the response code, the invitee list and the account name used in the link
        // wording.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseDASUserList, new Observer<AsyncRespondDASUserListEvent>() {
            @Override
            public void onChanged(AsyncRespondDASUserListEvent o) {
                if (o == null) {
                    return;
                }
                onRespondDASUserList(o.rspCode, o.userInfoList, o.accountName);
            }
        });

        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharing, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                if (o == null) {
                    return;
                }
                onRespondSharing(o);
            }
        });

        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink, new Observer<AsyncRespondShareLinkEvent>() {
            @Override
            public void onChanged(AsyncRespondShareLinkEvent o) {
                if (o == null) {
                    return;
                }
                onRespondShareLink(o.rspCode, o.shareURL, o.shareScope, o.shareRole);
            }
        });

        // The event carries no value, so there is nothing to null-check; it refreshes the temp
        // list and all privilege-driven views.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                onCurrentUserUpdate();
            }
        });

        liveDatas.put(ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    AssertUtil.fail("AnnoNewSetProfileAvatarVisible");
                    return;
                }
                refreshAvatar();
            }
        });

        // 注册 LiveData
        mLiveDataImpl.addObservers(fragmentActivity, fragmentActivity, mViewModel, true, liveDatas);
    }

    /**
     * Hides the button right away after asking the view model, without waiting for any response.
     */
    private void makePermanent() {
        if (mViewModel != null) {
            mViewModel.makePermanent();
        }

        if (mBtnMakePermanent != null) {
            mBtnMakePermanent.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the temporary permission dialog only when temporary users exist and the current user
     * may change their role, passing the role now shown.
     */
    private void onClickTempPermission() {
        if (mViewModel == null) {
            return;
        }

        ZmAnnoUserData userData = mViewModel.getAnnoUserData();
        List<ZmWhiteboardShareUserItem> temUsers = userData.getTempAvatarViewList();
        if (temUsers.isEmpty()) {
            return;
        }

        // Checked after the list, so an empty list returns before any privilege lookup.
        if (!AnnoUtil.canChangeTempRole()) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardTempPermissionsDialog.show(fragmentManager, mTempRole);
    }

    //================Live Data Callbacks===============

    private void onCurrentUserUpdate() {
        // updateUI also refreshes the temp list when the view model exists.
        if (mViewModel != null) {
            updateTempList();
        }
        updateUI();
    }

    /**
     * Response code 0 replaces the whole invitee list; code 1 shows an error toast; any other code
     * only hides the loading overlay.
     */
    private void onRespondDASUserList(int rspCode, List<AnnotationProtos.AnnoUserInfo> userInfoList, String accountName) {
        ZMLog.d(TAG, "onRespondDASUserList: ");
        // The overlay is hidden before the activity check, so it is cleared even when the rest of
        // the response is ignored.
        showLoading(false);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Stored for every response code; showCopyLinkLevel and the link settings dialog use it to
        // word the link access.
        mAccountName = accountName;

        if (rspCode == 0) {
            if (mShareAdapter != null) {
                List<ZmWhiteboardShareUserItem> data = ZmWhiteboardShareUserItem.convertList(userInfoList);
                mShareAdapter.setList(data);
            }
        } else if (rspCode == 1) {
            ToastUtil.showToast(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
        }
    }

    /**
     * Scope and role are only logged here; copyLinkScope and copyLinkRole change only through the
     * link settings result.
     */
    private void onRespondShareLink(int rspCode, String copyLink, int scope, int role) {
        ZMLog.d(TAG, "onRespondShareLink: %s, %d, %d", copyLink, scope, role);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // On a failure code the previously held link is kept, so visibility still reflects the
        // last good link.
        if (rspCode == 0) {
            this.copyLink = copyLink;
        }
        checkLinkVisibility();
    }

    /**
     * Closes the sheet only when sharing reports code 0; other codes leave it open.
     */
    private void onRespondSharing(int rspCode) {
        ZMLog.d(TAG, "onRespondSharing() called with: rspCode = [" + rspCode + "]");
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (rspCode == 0) {
            dismiss();
        }
    }

    /**
     * The temp avatar list is redrawn only while visible; the invitee adapter is always rebound so
     * rows pick up avatar changes.
     */
    private void refreshAvatar() {
        if (mListViewTemp != null && mListViewTemp.getVisibility() == View.VISIBLE) {
            mListViewTemp.refresh();
        }

        if (mShareAdapter != null) {
            mShareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the loading overlay even when no view model exists, in which case no response arrives
     * to hide it.
     */
    private void requestList() {
        showLoading(true);
        if (mViewModel != null) {
            mViewModel.asyncRequestDASUserList();
        }
    }

    /**
     * The reply comes back asynchronously through the sharing-link LiveData event.
     */
    private void requestShareLink(int scope, int role) {
        if (mViewModel != null) {
            mViewModel.requestShareLink(scope, role);
        }
    }

    /**
     * Passes the current scope, role and account name so the settings dialog opens with the values
     * now shown.
     */
    private void showCopyLinkDialog() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }
        ZmWhiteboardLinkSettingsDialog.show(fragmentManager, copyLinkScope, copyLinkRole, mAccountName);
    }

    /**
     * Builds the label text through ZmWhiteboardShareHelper from scope, role and mAccountName.
     */
    private void showCopyLinkLevel(int scope, int role) {
        ZMLog.d(TAG, "scope: %1$d, role: %2$d", scope, role);
        if (tvCopyLinkRole != null) {
            Context context = tvCopyLinkRole.getContext();
            tvCopyLinkRole.setText(ZmWhiteboardShareHelper.getShareLinkString(context, scope, role, mAccountName));
        }
    }

    /**
     * Used with true by requestList and false by the list response handler.
     */
    private void showLoading(boolean isShow) {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the contact picker when the invite input is tapped.
     */
    private void showSelectDialog() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardSelecteContactsDialog.show(fragmentManager);
    }


    private void showSettingDialog() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardSettingsDialog.show(fragmentManager);
    }

    /**
     * Opens the per-user permission dialog with the user's current role.
     */
    private void showSingleUserLevelDialog(AnnotationProtos.CloudWBUser user, int role) {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardPermissionDialog.show(fragmentManager, user, role);
    }

    /**
     * mTempRole changes only when the text view exists, so the stored role and the displayed role
     * stay in step.
     */
    private void showTempRole(int tempRole) {
        if (mTxtTempPermission != null) {
            mTempRole = tempRole;
            Context context = mTxtTempPermission.getContext();
            mTxtTempPermission.setText(ZmWhiteboardShareHelper.getUserRoleString(context, tempRole));
        }
    }

    /**
     * The tip text depends on whether the annotation data reports a webinar.
     */
    private void showTempTipPop(View view) {//临时成员帮助图标
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        View contentView = View.inflate(context, R.layout.zm_whiteboard_share_temporary_tip, null);

        TextView contentTextView = contentView.findViewById(R.id.tvContent);
        if (contentTextView != null) {
            ZmAnnotationInstance annotation = ZmAnnotationMgr.getInstance();
            boolean isWebinar = annotation != null && annotation.getAnnoDataMgr().isWebinar();
            contentTextView.setText(isWebinar ? R.string.zm_whiteboard_share_dialog_temporary_tip_webnir_385400 : R.string.zm_whiteboard_share_dialog_temporary_tip_289013);
        }

        // The popup is built once and reused on later taps, so it keeps the content view from the
        // first call.
        if (mTempTipPopup == null) {
            mTempTipPopup = new ZMPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTempTipPopup.setFocusable(true);
            mTempTipPopup.setContentView(contentView);
            mTempTipPopup.setBackgroundDrawable(new ColorDrawable());
        }

        // Negative offset of 66 dp, converted to pixels, places the popup above the anchor icon.
        int yoff = -ViewActivityUtil.dip2px(getContext(), 66f);
        PopupShowUtils.showTopPopup(mTempTipPopup, view, view, 0, yoff, 0);
    }

    /**
     * Shows the temporary section with the view model's temp users and temp role, or hides it when
     * there are none.
     */
    private void updateTempList() {
        if (mLayoutTemporary == null) {
            return;
        }

        if (mViewModel == null) {
            return;
        }

        ZmAnnoUserData userData = mViewModel.getAnnoUserData();
        ArrayList<ZmWhiteboardShareUserItem> userItems = userData.getTempAvatarViewList();
        // An empty temp list hides the whole section, even if it was visible before.
        if (userItems.isEmpty()) {
            mLayoutTemporary.setVisibility(View.GONE);
            return;
        }

        // Without the avatar list view the section keeps its current visibility and the role text
        // is not refreshed.
        if (mListViewTemp != null) {
            mListViewTemp.showList(userItems, 0, true, userData.isNeedShowTempUserExtrnalIcon());
            showTempRole(userData.getTempRole());
            mLayoutTemporary.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while the fragment is added and the view model exists; when the real user count is
     * 0, it returns and the temp section keeps its last state.
     */
    private void updateTempUsers() {
        ZMLog.d(TAG, "updateTempUsers start: ");
        if (!isAdded()) {
            ZMLog.d(TAG, "updateTempUsers isAdded return: ");
            return;
        }
        if (mViewModel == null) {
            ZMLog.d(TAG, "updateTempUsers mViewModel is null return: ");
            return;
        }

        ZmAnnoUserData userData = mViewModel.getAnnoUserData();
        int realUsersCount = userData.getRealUserCount();
        // Zero real users makes the method return before the temp list is rebuilt.
        if (realUsersCount == 0) {
            ZMLog.d(TAG, "updateTempUsers userItems is empty return: ");
            return;
        }

        updateTempList();
    }

    /**
     * Refreshes the temp list, then sets each section from the current user's privileges; with no
     * current user only the temp list and the link visibility already set stay as they are.
     */
    private void updateUI() {
        if (mViewModel != null) {
            updateTempList();
        }
        AnnotationProtos.UserInfoAndPrivilege cdcUser = AnnoUtil.getCDCUser();
        if (cdcUser == null) {
            return;
        }
        if (mLayoutShareOther != null) {
            mLayoutShareOther.setVisibility(cdcUser.getCanInviteCollaborators() ? View.VISIBLE : View.GONE);
        }
        // Even with the privilege to change the temporary role, a temp role of 0 disables the row
        // and hides its arrow.
        boolean isTempRoleZero = mTempRole == 0;

        if (mLayoutTempPermission != null) {
            mLayoutTempPermission.setEnabled(cdcUser.getCanChangeTempRole() && !isTempRoleZero);
            if (mImgTempArrow != null) {
                mImgTempArrow.setVisibility(cdcUser.getCanChangeTempRole() && !isTempRoleZero ? View.VISIBLE : View.GONE);
            }
        }
        // The button reappears here whenever the privilege allows, even after makePermanent has
        // hidden it.
        if (mBtnMakePermanent != null) {
            mBtnMakePermanent.setVisibility(cdcUser.getCanConvertTempTolePermanent() ? View.VISIBLE : View.GONE);
        }
        if (mTxtInviteesLabel != null) {
            mTxtInviteesLabel.setVisibility(cdcUser.getCanViewCollaborators() ? View.VISIBLE : View.GONE);
        }

        if (sharedList != null) {
            sharedList.setVisibility(cdcUser.getCanViewCollaborators() ? View.VISIBLE : View.GONE);
        }

        if (mLayoutShareLink != null) {
            mLayoutShareLink.setVisibility(cdcUser.getCanGetShareLink() ? View.VISIBLE : View.GONE);
        }

        if (mImgShareLinkArrow != null) {
            mImgShareLinkArrow.setVisibility(cdcUser.getCanViewShareLinkSetting() ? View.VISIBLE : View.GONE);
        }

        if (llLinkSetting != null) {
            llLinkSetting.setEnabled(cdcUser.getCanViewShareLinkSetting());
        }
        checkLinkVisibility();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share;
    }

    /**
     * Only looks up views and the view model; listeners and data are attached later, in
     * onViewCreated.
     */
    @Override
    public void initView(View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // Taken from the activity, so this dialog shares the view model with other fragments of
        // the same activity.
        mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(getActivity());
        mLayoutShareOther = view.findViewById(R.id.ll_share_other_wb);
        mInputView = view.findViewById(R.id.inputEdit);

        mLayoutTemporary = view.findViewById(R.id.clTemoprary);
        mLayoutTempPermission = view.findViewById(R.id.llTempPermission);
        mTxtTempPermission = view.findViewById(R.id.tvTempPermission);
        mImgTempArrow = view.findViewById(R.id.ivTempPermission);
        mListViewTemp = view.findViewById(R.id.temporaryAvatarList);

        mBtnMakePermanent = view.findViewById(R.id.btn_make_permanent);
        mLayoutShareLink = view.findViewById(R.id.llShareLink);
        tvCopyLink = view.findViewById(R.id.tvCopyLink);
        llLinkSetting = view.findViewById(R.id.llLinkSetting);
        tvCopyLinkRole = view.findViewById(R.id.tvCopyLinkRole);
        mImgShareLinkArrow = view.findViewById(R.id.ivLinkSetting);

        mTxtInviteesLabel = view.findViewById(R.id.txt_invitees_label);
        sharedList = view.findViewById(R.id.sharedList);

        mLayoutLoading = view.findViewById(R.id.flLoading);
    }

    /**
     * Dispatches by view id; every id handled here is registered in initData's id array.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.btnSetting) {
            showSettingDialog();
        } else if (id == R.id.llTempPermission) {
            onClickTempPermission();
        } else if (id == R.id.btn_make_permanent) {
            makePermanent();
        } else if (id == R.id.tvCopyLink) {
            copyLinkToClipboard();
        } else if (id == R.id.llLinkSetting) {
            showCopyLinkDialog();
        } else if (id == R.id.inputEdit) {
            showSelectDialog();
        } else if (id == R.id.ivTempTip) {
            showTempTipPop(v);
        }
    }

    /**
     * Removes the result listener and the LiveData observers so no callback reaches the dialog
     * after its view is gone, and closes the tip popup if it is open.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFragmentResultListener();
        mLiveDataImpl.unInitLiveDatas();
        if (mTempTipPopup != null) {
            mTempTipPopup.dismiss();
        }
    }

    /**
     * Saves the link, its scope and role, the share role and the account name; the invitee list is
     * not saved and is fetched again by requestList.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null link is stored as null and restored as null, so the copy button stays hidden
        // after recreation.
        outState.putString(SAVE_COPY_LINK, copyLink);
        outState.putInt(SAVE_COPY_LINK_SCOPE, copyLinkScope);
        outState.putInt(SAVE_COPY_LINK_LEVEL, copyLinkRole);
        outState.putInt(SAVE_SHARE_ROLE, shareRole);
        outState.putString(SAVE_ACCOUNT_NAME, mAccountName);
    }

    /**
     * Order matters: saved values must be restored before initData requests the link, the adapter
     * must exist before the list response, and the observers must be registered before requestList
     * so its reply is received.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When recreated, the saved scope and role replace the defaults, so the first link request
        // uses the user's last choice.
        if (savedInstanceState != null) {
            copyLink = savedInstanceState.getString(SAVE_COPY_LINK);
            copyLinkScope = savedInstanceState.getInt(SAVE_COPY_LINK_SCOPE);
            copyLinkRole = savedInstanceState.getInt(SAVE_COPY_LINK_LEVEL);
            shareRole = savedInstanceState.getInt(SAVE_SHARE_ROLE);
            mAccountName = savedInstanceState.getString(SAVE_ACCOUNT_NAME);
        }

        // updateUI runs after initData, so sharedList already has its adapter when its visibility
        // is set.
        initData(view);
        updateUI();
        setFragmentResultListener();
        initLiveData();

        // Shows the loading overlay until onRespondDASUserList hides it.
        requestList();
    }

    /**
     * Tied to this fragment's lifecycle, so results are delivered only while it is at least
     * started; onDestroyView also clears the listener explicitly.
     */
    public void setFragmentResultListener() {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        // All child dialogs share this one key, and handleFragmentResult tells their results apart
        // by the code stored under REQUEST_CODE_FOR_RESULT.
        fragmentManager.setFragmentResultListener(REQUEST_KEY_SHARE_WB, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                handleFragmentResult(requestKey, result);
            }
        });
    }
}
