/*
 * Lets the user choose a scope and a role for a whiteboard link, and shows the current choice with
 * check marks. Start values come from the arguments built by show, or from saved state after
 * recreation. initData paints them, and initViewModel subscribes to the async link response. A
 * click only records the wanted pair in copyLinkNewScope/copyLinkNewRole, asks the view model for
 * a link and shows a spinner. The confirmed pair in copyLinkScope/copyLinkRole changes only when a
 * response with code 0 arrives; that response repaints the rows and posts the pair to a fragment
 * manager.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.event.AsyncRespondShareLinkEvent;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.proguard.StringUtils;
import us.zoom.proguard.BundleUtil;
import us.zoom.proguard.FragmentDialogUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardLinkSettingsDialog extends ZmBaseWhiteboardShareDialog implements
        View.OnClickListener {
    /**
     * Used as the fragment tag, so show can use shouldShow to find an instance that is already
     * added.
     */
    public static final String TAG_NAME = ZmWhiteboardLinkSettingsDialog.class.getName();
    /**
     * Argument keys: show writes them, and initData and checkScopeViewState read them.
     */
    private static final String INTENT_SHARE_SCOPE = "INTENT_SHARE_SCOPE";
    private static final String INTENT_SHARE_ROLE = "INTENT_SHARE_ROLE";
    private static final String INTENT_ACCOUNT_NAME = "INTENT_ACCOUNT_NAME";
    /**
     * Saved-state keys written in onSaveInstanceState. Both the confirmed pair and the pending
     * pair are kept, so a request in flight still has its wanted values after recreation.
     */
    private static final String SAVE_COPY_LINK_SCOPE = "SAVE_COPY_LINK_SCOPE";
    private static final String SAVE_COPY_LINK_ROLE = "SAVE_COPY_LINK_ROLE";
    private static final String SAVE_COPY_LINK_NEW_SCOPE = "SAVE_COPY_LINK_NEW_SCOPE";
    private static final String SAVE_COPY_LINK_NEW_ROLE = "SAVE_COPY_LINK_NEW_ROLE";
    /**
     * Result keys put into the bundle that setResultLevelData posts under REQUEST_KEY_SHARE_WB.
     */
    public static final String RESULT_LINK_SCOPE = "RESULT_LINK_SCOPE";
    public static final String RESULT_LINK_ROLE = "RESULT_LINK_ROLE";

    private View llEditor;
    private View llCommentor;
    private View llViewer;
    private View ivEditorCheck;
    private View ivCommenterCheck;
    private View ivViewerCheck;

    private View llInvitedOnly;
    private View llMyOrg;
    private View llAnyoneAtZoom;
    private View ivMyOrgCheck;
    private View ivAnyoneAtZoomCheck;
    private View ivInvitedOnlyCheck;

    private FrameLayout mLayoutLoading;
    private TextView mTxtMyOrg;
    private TextView mTxtLabel;
    private LinearLayout mLayoutAccess;
    /**
     * Confirmed scope and role: what the check marks and row visibility reflect.
     */
    private int copyLinkScope;
    private int copyLinkRole;
    /**
     * Pending scope and role from the last click. They are copied into the confirmed pair only on
     * a successful response.
     */
    private int copyLinkNewScope;
    private int copyLinkNewRole;

    private ZmAnnoViewModel mViewModel;

    /**
     * Holds the observers added in initViewModel until onDestroyView releases them.
     */
    @NonNull
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share_link_settings_dialog;
    }

    @Override
    public void initView(@NonNull View root) {
        final int[] viewIds = {
                R.id.llEditor,
                R.id.llCommentor,
                R.id.llViewer,
                R.id.llMyOrg,
                R.id.llAnyoneAtZoom,
                R.id.llInvitedOnly,
                R.id.btnClose
        };
        // When editing is not allowed, the option rows are disabled but still get the listener.
        // The close button is never disabled, so the dialog can always be dismissed. Ids missing
        // from the layout are skipped.
        boolean canEdit = AnnoUtil.canEditShareLinkSetting();
        for (int viewId : viewIds) {
            View view = root.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(this);
                if (viewId != R.id.btnClose) {
                    view.setEnabled(canEdit);
                }
            }
        }
        ivEditorCheck = root.findViewById(R.id.ivEditorCheck);
        ivCommenterCheck = root.findViewById(R.id.ivCommentorCheck);
        ivViewerCheck = root.findViewById(R.id.ivViewerCheck);

        ivMyOrgCheck = root.findViewById(R.id.ivMyOrg);
        ivAnyoneAtZoomCheck = root.findViewById(R.id.ivAnyoneAtZoomCheck);
        ivInvitedOnlyCheck = root.findViewById(R.id.ivInvitedOnlyCheck);
        mLayoutLoading = root.findViewById(R.id.flLoading);
        mTxtMyOrg = root.findViewById(R.id.txt_my_org);

        mTxtLabel = root.findViewById(R.id.txt_label);
        mLayoutAccess = root.findViewById(R.id.layout_access);

        llInvitedOnly = root.findViewById(R.id.llInvitedOnly);
        llMyOrg = root.findViewById(R.id.llMyOrg);
        llAnyoneAtZoom = root.findViewById(R.id.llAnyoneAtZoom);
        llEditor = root.findViewById(R.id.llEditor);
        llCommentor = root.findViewById(R.id.llCommentor);
        llViewer = root.findViewById(R.id.llViewer);
    }

    /**
     * Derives row visibility from the confirmed scope, so it must run after copyLinkScope changes.
     * Scope 0 hides the label and the whole access section. Scope 2 hides editor and commenter and
     * leaves only viewer. Scope 1 shows all three role rows.
     */
    private void checkRoleViewState() {
        if (mLayoutAccess != null) {
            mLayoutAccess.setVisibility((copyLinkScope == 0) ? View.GONE : View.VISIBLE);
        }
        if (mTxtLabel != null) {
            mTxtLabel.setVisibility((copyLinkScope == 0) ? View.GONE : View.VISIBLE);
        }

        if (llEditor != null) {
            llEditor.setVisibility((copyLinkScope == 2) ? View.GONE : View.VISIBLE);
        }
        if (llCommentor != null) {
            llCommentor.setVisibility((copyLinkScope == 2) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Each scope row shows only when getShareScopeOptions reports its index (0, 1, 2) as offered.
     * The row for index 1 also needs a non-empty account name. With no annotation instance it
     * returns early, and the rows keep whatever visibility they had.
     */
    private void checkScopeViewState() {
        ZmAnnotationInstance annodationInstance = ZmAnnotationMgr.getInstance();
        if (annodationInstance == null) {
            return;
        }
        AnnoUIControllerMgr annoUIControllerMgr = annodationInstance.getAnnoUIControllerMgr();

        if (llInvitedOnly != null) {
            llInvitedOnly.setVisibility(annoUIControllerMgr.getShareScopeOptions(0) ? View.VISIBLE : View.GONE);
        }
        boolean showMyOrgLayout = annoUIControllerMgr.getShareScopeOptions(1);
        if (llAnyoneAtZoom != null) {
            llAnyoneAtZoom.setVisibility(annoUIControllerMgr.getShareScopeOptions(2) ? View.VISIBLE : View.GONE);
        }
        String accountName = null;
        if (getArguments() != null) {
            accountName = getArguments().getString(INTENT_ACCOUNT_NAME, "");
        }
        // accountName is null without arguments, or "" when the key is absent. Both count as
        // empty, so the fallback string is shown instead of a name.
        boolean accountVisible = !StringUtils.isEmpty(accountName);
        if (llMyOrg != null) {
            llMyOrg.setVisibility(accountVisible && showMyOrgLayout ? View.VISIBLE : View.GONE);
        }
        if (mTxtMyOrg != null) {
            mTxtMyOrg.setText(!accountVisible ? getString(R.string.zm_wb_share_dialog_acces_and_permission_my_org_name_289013) : accountName);
        }
    }

    /**
     * Arguments are read first and saved state overrides them. The pending pair comes only from
     * saved state, so on a fresh start it stays 0. llMyOrg is first shown by account name alone,
     * then checkScopeViewState narrows it by the offered options. Role rows and check marks are
     * painted last.
     */
    private void initData(@Nullable Bundle savedInstanceState) {
        String accountName = null;
        if (getArguments() != null) {
            accountName = getArguments().getString(INTENT_ACCOUNT_NAME, "");
            copyLinkScope = getArguments().getInt(INTENT_SHARE_SCOPE);
            copyLinkRole = getArguments().getInt(INTENT_SHARE_ROLE);
        }
        if (savedInstanceState != null) {
            copyLinkScope = savedInstanceState.getInt(SAVE_COPY_LINK_SCOPE);
            copyLinkRole = savedInstanceState.getInt(SAVE_COPY_LINK_ROLE);
            copyLinkNewRole = savedInstanceState.getInt(SAVE_COPY_LINK_NEW_ROLE);
            copyLinkNewScope = savedInstanceState.getInt(SAVE_COPY_LINK_NEW_SCOPE);
        }
        boolean accountVisible = !StringUtils.isEmpty(accountName);
        if (llMyOrg != null) {
            llMyOrg.setVisibility(accountVisible ? View.VISIBLE : View.GONE);
        }
        if (mTxtMyOrg != null) {
            mTxtMyOrg.setText(!accountVisible ? getString(R.string.zm_wb_share_dialog_acces_and_permission_my_org_name_289013) : accountName);
        }
        checkScopeViewState();
        checkRoleViewState();

        showScopeAndRole(copyLinkScope, copyLinkRole);
    }

    private void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without an activity this method returns early, so mViewModel stays null and later clicks
        // send no request.
        mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);

        HashMap<ZmAnnoLiveDataType, Observer> observerMap = new HashMap<>();
        // Null events are dropped. The event's scope and role are passed on, but
        // onRespondShareLink applies the pending pair instead.
        observerMap.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink, (Observer<AsyncRespondShareLinkEvent>) asyncRespondShareLinkEvent -> {
            if (asyncRespondShareLinkEvent == null) {
                return;
            }
            onRespondShareLink(asyncRespondShareLinkEvent.rspCode, asyncRespondShareLinkEvent.shareURL, asyncRespondShareLinkEvent.shareScope, asyncRespondShareLinkEvent.shareRole);
        });

        // The activity is the lifecycle owner for these observers. onDestroyView removes them
        // explicitly.
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerMap);
    }

    /**
     * Responses are ignored once the activity is finishing or destroyed. Otherwise the spinner is
     * always hidden. Example: with confirmed (1,2), tapping viewer makes the pending pair (1,4).
     * Code 0 makes (1,4) confirmed and moves the check mark to viewer. Code 1 shows a toast and
     * keeps (1,2). Any other code only hides the spinner.
     */
    private void onRespondShareLink(int rspCode, @NonNull String shareURL, int shareScope, int shareRole) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showLoading(false);
        if (rspCode == 0) {
            copyLinkRole = copyLinkNewRole;
            copyLinkScope = copyLinkNewScope;

            checkRoleViewState();
            showScopeAndRole(copyLinkScope, copyLinkRole);
            setResultLevelData();
        } else if (rspCode == 1) {
            ToastUtil.show(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
        }
    }

    /**
     * The spinner is shown after the request, and it is shown even when there is no view model.
     */
    private void requestChangeShareScopeAndRole(int shareScope, int shareRole) {
        if (mViewModel != null) {
            mViewModel.requestShareLink(shareScope, shareRole);
        }
        showLoading(true);
    }

    /**
     * Posts the confirmed pair, plus REQUEST_CODE_FOR_RESULT 1003, through the manager that
     * getFragmentManagerByType(1) returns. Nothing is posted when that manager is null.
     */
    private void setResultLevelData() {
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }
        Bundle result = BundleUtil.create(
                "REQUEST_CODE_FOR_RESULT", 1003);
        result.putInt(RESULT_LINK_SCOPE, copyLinkScope);
        result.putInt(RESULT_LINK_ROLE, copyLinkRole);
        fm.setFragmentResult("REQUEST_KEY_SHARE_WB", result);

    }

    /**
     * accountName may be null; it is then treated like an empty name. showNow adds the dialog
     * synchronously, so a second call right after sees it and shows nothing.
     */
    public static void show(@NonNull FragmentManager fragmentManager, int shareScope, int shareRole, @Nullable String accountName) {
        final String className = TAG_NAME;
        if (FragmentDialogUtil.shouldShow(fragmentManager, className, null)) {
            Bundle args = new Bundle();
            args.putInt(INTENT_SHARE_SCOPE, shareScope);
            args.putInt(INTENT_SHARE_ROLE, shareRole);
            args.putString(INTENT_ACCOUNT_NAME, accountName);
            ZmWhiteboardLinkSettingsDialog dialog = new ZmWhiteboardLinkSettingsDialog();
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, className);
        }
    }

    private void showAccessLayout(boolean b) {
        if (mTxtLabel != null) {
            mTxtLabel.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        if (mLayoutAccess != null) {
            mLayoutAccess.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoading(boolean b) {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The second parameter shadows the copyLinkRole field. The values passed in are shown, not the
     * fields.
     */
    private void showScopeAndRole(int shareScope, int copyLinkRole) {
        showShareRole(copyLinkRole);
        showShareScope(shareScope);
    }

    // Roles: 2 editor, 3 commenter, 4 viewer.
    private void showShareRole(int shareRole) {
        // All marks are cleared first, so at most one role is checked. A role outside 2 to 4
        // leaves none checked.
        View[] views = {ivEditorCheck, ivCommenterCheck, ivViewerCheck};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        switch (shareRole) {
            case 4: {
                if (ivViewerCheck == null) {
                    return;
                }
                ivViewerCheck.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                if (ivEditorCheck == null) {
                    return;
                }
                ivEditorCheck.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                if (ivCommenterCheck == null) {
                    return;
                }
                ivCommenterCheck.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    // Scopes: 0 invited only, 1 my organization, 2 anyone at Zoom.
    private void showShareScope(int shareScope) {
        // Same pattern as showShareRole: only one scope mark stays visible, and a scope outside 0
        // to 2 leaves none checked.
        View[] views = {ivMyOrgCheck, ivAnyoneAtZoomCheck, ivInvitedOnlyCheck};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        switch (shareScope) {
            case 1: {
                if (ivMyOrgCheck == null) {
                    return;
                }
                ivMyOrgCheck.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                if (ivAnyoneAtZoomCheck == null) {
                    return;
                }
                ivAnyoneAtZoomCheck.setVisibility(View.VISIBLE);
            }
            break;
            case 0: {
                if (ivInvitedOnlyCheck == null) {
                    return;
                }
                ivInvitedOnlyCheck.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is painted before the observer is attached, so the stored values show before any
        // response updates them.
        initData(savedInstanceState);
        initViewModel();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnClose) {
            dismiss();
            return;
        }
        // Scope 0 and scope 2 always request role 4, matching checkRoleViewState, which shows only
        // the viewer row in scope 2. Scope 1 keeps the confirmed role. Role rows keep the
        // confirmed scope. Example: confirmed (1,3), then tapping the scope 2 row requests (2,4).
        // Tapping the row that is already selected still sends a new request.
        if (id == R.id.llInvitedOnly) {
            copyLinkNewScope = 0;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(0, 4);
            return;
        }
        if (id == R.id.llMyOrg) {
            copyLinkNewScope = 1;
            copyLinkNewRole = copyLinkRole;
            requestChangeShareScopeAndRole(1, copyLinkRole);
            return;
        }
        if (id == R.id.llAnyoneAtZoom) {
            copyLinkNewScope = 2;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(2, 4);
            return;
        }
        if (id == R.id.llEditor) {
            copyLinkNewScope = copyLinkScope;
            copyLinkNewRole = 2;
            requestChangeShareScopeAndRole(copyLinkScope, 2);
            return;
        }
        if (id == R.id.llCommentor) {
            copyLinkNewScope = copyLinkScope;
            copyLinkNewRole = 3;
            requestChangeShareScopeAndRole(copyLinkScope, 3);
            return;
        }
        if (id == R.id.llViewer) {
            copyLinkNewScope = copyLinkScope;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(copyLinkScope, 4);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are dropped along with the view, so a late response cannot reach a destroyed
        // view.
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both pairs are saved, and initData restores them in preference to the arguments.
        outState.putInt(SAVE_COPY_LINK_SCOPE, copyLinkScope);
        outState.putInt(SAVE_COPY_LINK_ROLE, copyLinkRole);
        outState.putInt(SAVE_COPY_LINK_NEW_SCOPE, copyLinkNewScope);
        outState.putInt(SAVE_COPY_LINK_NEW_ROLE, copyLinkNewRole);
    }
}
