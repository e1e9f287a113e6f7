/*
 * Renders the header strip of a whiteboard screen: the document title, a state label, collaborator
 * avatars, a cloud-saving icon, and share and more buttons. The children are inflated once in the
 * constructors. LiveData observers are added through mLiveDataImpl when the view is attached and
 * removed when it is detached. View-model events (loading, title, user and avatar changes, window
 * show/hide, share-sheet visibility, delete results) then drive the private refresh methods. Taps
 * go through onClick, which opens dialogs, fragments or lazily created popups. Phones and tablets
 * take different branches throughout, and phones show a reduced bar.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUserData;
import com.belrozo.annotate.data.ZmAnnoUtils;
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsFragment;
import com.belrozo.annotate.more.ZmWhiteboardMorePopup;
import com.belrozo.annotate.more.ZmWhiteboardMoreViewPopup;
import com.belrozo.annotate.more.ZmWhiteboardMoveToTrashConfirmDialog;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.sdk.SDKAnnoUIHelper;
import com.belrozo.annotate.share.ZmWhiteboardAvatarView;
import com.belrozo.annotate.share.ZmWhiteboardShareDCSPopup;
import com.belrozo.annotate.share.ZmWhiteboardShareDialog;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.AssertUtils;
import us.zoom.proguard.ServiceProvider;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for its own tappable children, so every button routes through the
 * single onClick dispatcher below.
 */
public class ZmCloudWhiteBoardTopbar extends ConstraintLayout
        implements View.OnClickListener {

    private static final String TAG = "ZmCloudWhiteBoardTopbar";

    /**
     * Stays null when the hosting activity is not a ZMActivity; every reader checks for null and
     * then skips its work, and no observers are registered.
     */
    protected ZmAnnoViewModel mViewModel;
    /**
     * Holds the observers added in reigisterViewModel, so onDetachedFromWindow can release them in
     * one call.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl =
            new ZmAnnoLiveDataMgr();
    private TextView mTitle;
    private View mShareBtn;
    private View mMoreBtn;
    private ZmWhiteboardAvatarView avatarView;
    private ImageView ivCloudSaving;
    private TextView tvState;
    /**
     * The three popups are created on first use and then reused for the life of the view.
     */
    private ZmWhiteboardShareDCSPopup mDCSListPopup;
    private ZmWhiteboardMorePopup mMorePopup;
    private ZmWhiteboardMoreViewPopup mViewPopup;

    /**
     * Written only by updateTitle and null until the first title event arrives; the rename dialog,
     * the trash confirmation and the phone state text all read it.
     */
    private String docName;

    public ZmCloudWhiteBoardTopbar(Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Without a context nothing is inflated, so every child field stays null; all later methods
     * except the title listener setup tolerate that.
     */
    private void initView(Context context) {
        if (context == null) {
            return;
        }

        // Inflates with this view as the parent, so the findViewById calls below search the
        // topbar's own children.
        View.inflate(context, R.layout.zm_whiteboard_topbar, this);
        setBackgroundColor(context.getResources()
                .getColor(R.color.zm_white));
        setMinHeight((int) context.getResources()
                .getDimension(R.dimen.zm_settings_item_min_height));
        // Runs before any listeners exist; if no ZMActivity is reachable from the context,
        // mViewModel simply remains null.
        initViewModel();

        mTitle = findViewById(R.id.title);
        // R.id.title is dereferenced without a check, so the inflated layout must contain it.
        mTitle.setOnClickListener(this);

        mShareBtn = findViewById(R.id.shareBtn);
        if (mShareBtn != null) {
            mShareBtn.setOnClickListener(this);
            mShareBtn.setVisibility(AnnoUtil.isTablet(context) ? View.VISIBLE
                    : View.GONE);
            // The second assignment decides the result: tablets show the button unless the SDK
            // helper asks to hide it, and phones always hide it. Later changes come only through
            // updateShareBtnVisible, which also ignores phones.
            if (AnnoUtil.isTablet(context)) {
                mShareBtn.setVisibility(SDKAnnoUIHelper.getInstance()
                        .isHideShareButtonOnNewWhiteBoard()
                        ? View.GONE : View.VISIBLE);
            } else {
                mShareBtn.setVisibility(View.GONE);
            }
        }

        mMoreBtn = findViewById(R.id.moreBtn);
        if (mMoreBtn != null) {
            mMoreBtn.setOnClickListener(this);
        }

        avatarView = findViewById(R.id.avatarView);
        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }

        ivCloudSaving = findViewById(R.id.ivCloudSaving);
        if (ivCloudSaving != null) {
            ivCloudSaving.setOnClickListener(this);
        }

        tvState = findViewById(R.id.tvState);
    }

    private void initViewModel() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);
        }
    }

    /**
     * Shows a confirmation dialog named with the current docName; the outcome of a deletion
     * arrives separately through the AnnoNewOnAsyncRespondDeleteWhiteboard observer.
     */
    private void moveToTrash() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardMoveToTrashConfirmDialog.newInstance(docName)
                .show(activity.getSupportFragmentManager(),
                        ZmWhiteboardMoveToTrashConfirmDialog.class.getName());
    }

    /**
     * Pushes the view model's collaborator data to whichever avatar widgets are currently on
     * screen. A hidden avatar view and a closed popup are skipped, so they pick up fresh data only
     * when next shown.
     */
    private void notifyDataChange() {
        ZMLog.d(TAG, "notifyDataChange: ");
        if (mViewModel == null) {
            return;
        }
        ZmAnnoUserData userData =
                mViewModel.getAnnoUserData();
        if (avatarView != null && avatarView.getVisibility() == View.VISIBLE) {
            avatarView.showList(userData.getDCSUserAvatarViewList(),
                    userData.getRealUserCount(), false,
                    userData.isNeedShowTopbarUserExtrnalIcon());
        }
        if (mDCSListPopup != null && mDCSListPopup.isShowing()) {
            mDCSListPopup.showList(userData.getShowDCSUserList());
        }
    }

    /**
     * Any nonzero result other than the timeout code shows the generic failure message; success
     * shows nothing.
     */
    private void onAsyncRespondDeleteWhiteboard(int result) {
        // 0 means the whiteboard was moved to trash successfully
        if (result == 0) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        String text = context.getString(R.string.zm_whiteboard_more_actions_move_to_trash_failure_385207);
        // 2 means the request timed out
        if (result == 2) {
            text = context.getString(R.string.zm_whiteboard_more_actions_move_to_trash_timeout_385207);
        }
        // The long toast sits at the top of the screen, pushed down by the large margin dimension
        // so it clears the bar.
        ToastUtil.showToast(text, Toast.LENGTH_LONG, Gravity.TOP,
                0, (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size));
    }

    /**
     * A change to the current user can change their role, and the role selects the tablet state
     * text.
     */
    private void onCurrentUserUpdate() {
        refreshState();
    }

    /**
     * Redraws the existing avatars without fetching a new list, using the same on-screen guards as
     * notifyDataChange.
     */
    private void refreshAvatar() {
        if (avatarView != null && avatarView.getVisibility() == View.VISIBLE) {
            avatarView.refresh();
        }
        if (mDCSListPopup != null && mDCSListPopup.isShowing()) {
            mDCSListPopup.refresh();
        }
    }

    /**
     * Builds the state label. Phones always show the viewing text with docName filled in. Tablets
     * pick by the current user's role: 0 and 1 give collaborating, 2 gives co-editing, 4 gives
     * viewing, and other values choose no text. It returns early if there is no annotation
     * instance, no current user, no label or no context.
     */
    private void refreshState() {
        ZmAnnotationInstance annotationInst = ZmAnnotationMgr.getInstance();
        if (annotationInst == null) {
            return;
        }

        AnnotationProtos.UserInfoAndPrivilege userInfoExt = annotationInst.getAnnoUIControllerMgr().getCDCUser();
        if (userInfoExt == null) {
            return;
        }
        Context context = getContext();

        if (tvState == null || context == null) {
            return;
        }
        String text = null;
        if (!AnnoUtil.isTablet(context)) {
            if (docName != null) {
                text = String.format(context.getString(R.string.zm_dashboard_state_viewing_phone_289013), docName);
            }
        } else {
            switch (userInfoExt.getUserRole()) {
                case 0:
                case 1:
                    text = context.getString(R.string.zm_dashboard_state_collaborating_on_tablet_289013);
                    break;
                case 2:
                    text = context.getString(R.string.zm_dashboard_state_co_editing_tablet_289013);
                    break;
                case 4:
                    text = context.getString(R.string.zm_dashboard_state_viewing_tablet_289013);
                    break;
                default:
                    break;
            }
        }

        // When no text was chosen, the label keeps whatever it showed before instead of being
        // cleared.
        if (!StringUtils.isEmptyOrNull(text)) {
            tvState.setText(text);
        }
    }

    /**
     * Builds one observer per view-model event type and hands the whole map to mLiveDataImpl.
     * Without an activity or view model nothing is registered, and the bar never reacts to events.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null || mViewModel == null) {
            return;
        }

        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();

        // Only the Boolean loading flag in result.first is used; the Integer in the pair is
        // ignored.
        map.put(ZmAnnoLiveDataType.AnnoNewDoLoading,
                new Observer<Pair<Boolean, Integer>>() {
                    @Override
                    public void onChanged(@Nullable Pair<Boolean, Integer> result) {
                        if (result == null) {
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this
                                .setLoadingState(result.first);
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewShowWnd,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer viewType) {
                        if (viewType == null) {
                            return;
                        }
                        // Only view type 1 affects the topbar: showing that window makes the bar
                        // visible, and the hide observer below makes it GONE. Any other type is
                        // ignored.
                        if (viewType.equals(1)) {
                            ZmCloudWhiteBoardTopbar.this
                                    .showHideTitleMenu(true);
                        }
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewHideWnd,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer viewType) {
                        if (viewType == null) {
                            return;
                        }
                        if (viewType.equals(1)) {
                            ZmCloudWhiteBoardTopbar.this.showHideTitleMenu(false);
                        }
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated,
                new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String title) {
                        if (title == null) {
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.updateTitle(title);
                    }
                });

        // The payload is Void, so a null value is normal here and is not checked.
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate,
                new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void value) {
                        ZmCloudWhiteBoardTopbar.this.onCurrentUserUpdate();
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isDCSUser) {
                        if (isDCSUser == null) {
                            // A null flag is treated as a broken event: it is reported through
                            // AssertUtils and otherwise dropped.
                            AssertUtils.fail("AnnoNewUserDataListChanged");
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.notifyDataChange();
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isOk) {
                        if (isOk == null) {
                            AssertUtils.fail("AnnoDcsAvatarChanged");
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.refreshAvatar();
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isEnable) {
                        if (isEnable == null) {
                            AssertUtils.fail("AnnoNewSetProfileAvatarVisible");
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.refreshAvatar();
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewSetShareSheetVisible,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isShow) {
                        if (isShow == null) {
                            AssertUtils.fail("AnnoNewSetShareSheetVisible");
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.updateShareBtnVisible(isShow);
                    }
                });

        map.put(ZmAnnoLiveDataType.AnnoNewOnAsyncRespondDeleteWhiteboard,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer result) {
                        if (result == null) {
                            return;
                        }
                        ZmCloudWhiteBoardTopbar.this.onAsyncRespondDeleteWhiteboard(result);
                    }
                });

        // Registration is repeated on every attach; onDetachedFromWindow releases it through
        // unInitLiveDatas.
        mLiveDataImpl.addObservers(activity, activity,
                mViewModel, true,
                map);
    }

    /**
     * The title, avatars and cloud icon show only on a tablet when not loading. For example, a
     * tablet with isLoading=false gives isShowTitle=true, while a phone always gives false
     * whatever the flag.
     */
    private void setLoadingState(boolean isLoading) {
        boolean isShowTitle = getContext() != null
                && AnnoUtil.isTablet(getContext()) && !isLoading;

        if (mTitle != null) {
            mTitle.setVisibility(isShowTitle ? VISIBLE : GONE);
        }
        if (tvState != null) {
            // Copies the current constraints, then pins the state label's END (7) to the START (6)
            // of the title when it shows, or of the more button otherwise. The label stays to the
            // left of whichever neighbour is visible, and applyTo writes the result back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this);
            if (isShowTitle) {
                if (mTitle != null) {
                    constraintSet.connect(tvState.getId(), 7,
                            mTitle.getId(), 6);
                }
            } else {
                if (mMoreBtn != null) {
                    constraintSet.connect(tvState.getId(), 7,
                            mMoreBtn.getId(), 6);
                }
            }
            constraintSet.applyTo(this);
        }
        if (avatarView != null) {
            avatarView.setVisibility(isShowTitle ? VISIBLE : GONE);
            // Called after the visibility change, so a newly shown avatar view gets the current
            // list at once. When the view is hidden, only an open popup is updated.
            notifyDataChange();
        }
        // Without an annotation instance the method stops here, and the more button and cloud icon
        // keep their previous visibility.
        ZmAnnotationInstance annotationInst = ZmAnnotationMgr.getInstance();
        if (annotationInst == null) {
            return;
        }

        if (mMoreBtn != null) {
            // Depends only on loading, so the more button also appears on phones once loading
            // ends.
            mMoreBtn.setVisibility(!isLoading ? VISIBLE : GONE);
        }

        boolean isOpen = annotationInst.getAnnoUIControllerMgr().getCloudSavingSetting();

        Context context = getContext();
        if (ivCloudSaving != null && context != null) {
            // The icon and its accessibility text both follow the cloud-saving setting read above;
            // it shows only when the title shows.
            if (isShowTitle) {
                ivCloudSaving.setVisibility(VISIBLE);
                if (isOpen) {
                    ivCloudSaving.setImageResource(R.drawable.zm_ic_whiteboard_cloud_saved);
                    ivCloudSaving.setContentDescription(context.getString(R.string.zm_whiteboad_cloud_saving_saved));
                } else {
                    ivCloudSaving.setImageResource(R.drawable.zm_ic_whiteboard_cloud_no_saved);
                    ivCloudSaving.setContentDescription(context.getString(R.string.zm_whiteboad_cloud_saving_no_saved));
                }
            } else {
                ivCloudSaving.setVisibility(GONE);
            }
        }
    }

    /**
     * Does nothing when the view model has no users to list, so an empty popup never opens. The
     * popup is anchored to the avatar view at its top edge.
     */
    private void showDCSListPopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (mViewModel == null) {
            return;
        }
        if (mViewModel.getAnnoUserData().getShowDCSUserList().isEmpty()) {
            return;
        }
        if (mDCSListPopup == null) {
            mDCSListPopup = new ZmWhiteboardShareDCSPopup(context);
        }
        if (avatarView != null) {
            PopupShowUtils.showBottomPopup(mDCSListPopup, context, avatarView, avatarView.getTop(), 0, 0);
        }
    }

    /**
     * Hides or shows the entire topbar, not just the title; the AnnoNewShowWnd and AnnoNewHideWnd
     * observers call it.
     */
    private void showHideTitleMenu(boolean isVideoListMode) {
        setVisibility(isVideoListMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Phone path for the more button: a full fragment instead of the tablet popup.
     */
    private void showMoreFragment() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardMoreActionsFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * The listener is replaced on every open, so its callbacks always point at this topbar. onView
     * depends on mMorePopup, which this method has just ensured exists.
     */
    private void showMorePopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mMorePopup == null) {
            mMorePopup = new ZmWhiteboardMorePopup(context);
        }
        mMorePopup.setListener(new ZmWhiteboardMorePopup.OnMoreListener() {
            @Override
            public void onExport() {
                ZmCloudWhiteBoardTopbar.this.tryToSavePhoto();
            }

            @Override
            public void onFeedback() {
                IZmMeetingService service = ServiceProvider.getInstance()
                        .getService(IZmMeetingService.class);
                if (service == null) {
                    AssertUtils.fail("onFeedback");
                    return;
                }
                // The feedback page opens only when the hosting activity is a ZMActivity;
                // otherwise the tap does nothing.
                Context context = ViewActivityUtil.getFragmentActivity(ZmCloudWhiteBoardTopbar.this);
                if (context instanceof ZMActivity) {
                    service.showWebPage(context,
                            ZmAnnoUtils.getNewWhiteboardFeedbackUrl(),
                            context.getString(R.string.zm_whiteborad_feedback_289013));
                }
            }

            @Override
            public void onMoveToTrash() {
                ZmCloudWhiteBoardTopbar.this.moveToTrash();
            }

            @Override
            public void onView() {
                ZmCloudWhiteBoardTopbar.this.showViewPop();
            }
        });

        if (mMoreBtn != null) {
            PopupShowUtils.showBottomPopup(mMorePopup, context, mMoreBtn, mMoreBtn.getTop(), 0, 0);
        }
    }

    /**
     * Opens the rename dialog prefilled with docName; onClick allows it only when
     * AnnoUtil.canRenamePage() is true.
     */
    private void showRenameDialog() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteBoardRenameDialog.showDialog(activity.getSupportFragmentManager(), docName);
    }

    /**
     * Reads the same cloud-saving setting as the icon in setLoadingState, so the toast text
     * matches the icon's content description.
     */
    private void showSavingToast() {
        ZmAnnotationInstance annotationInst = ZmAnnotationMgr.getInstance();
        Context context = getContext();
        if (annotationInst == null || context == null) {
            return;
        }

        boolean isOpen = annotationInst.getAnnoUIControllerMgr().getCloudSavingSetting();

        String text = context.getString(isOpen
                ? R.string.zm_whiteboad_cloud_saving_saved
                : R.string.zm_whiteboad_cloud_saving_no_saved);
        ToastUtil.showToast(text, Toast.LENGTH_SHORT, Gravity.TOP,
                0, (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size));
    }

    private void showShareDialog() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardShareDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Does nothing unless the more popup has been created, since it anchors to that popup's
     * content.
     */
    private void showViewPop() {

        Context context = getContext();
        if (context == null) {
            return;
        }

        if (mMorePopup == null) {
            return;
        }

        if (mViewPopup == null) {
            mViewPopup = new ZmWhiteboardMoreViewPopup(context);
        }

        // Shifts left by the more popup's width plus 24dp and up by its height, so the view popup
        // sits to the left of it with their tops aligned. For example, with a width of 200px, a
        // height of 300px and a density of 2, the offsets are x=-(200+48)=-248 and y=-300.
        mViewPopup.showAsDropDown(mMorePopup.getContentView(),
                -(PopupShowUtils.getViewWidth(mMorePopup.getContentView())
                        + ViewActivityUtil.dip2px(context, 24F)),
                -PopupShowUtils.getViewHeight(mMorePopup.getContentView()));
    }

    private void tryToSavePhoto() {
        ZmAnnoUtils.notifyToSave();
    }

    /**
     * Phones ignore this event, so the button set GONE in initView stays hidden there.
     */
    private void updateShareBtnVisible(boolean isShow) {
        if (mShareBtn == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!AnnoUtil.isTablet(context)) {
            return;
        }
        mShareBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null name falls back to the default document name string when a context exists.
     */
    private void updateTitle(String docName) {
        if (StringUtils.isEmptyOrNull(docName) && getContext() != null) {
            docName = getContext().getString(R.string.zm_dashboard_create_default_name_296308);
        }
        // Stored before refreshState runs, because the phone state text formats this name into its
        // string.
        this.docName = docName;
        if (mTitle != null) {
            mTitle.setText(docName);
        }
        refreshState();
    }

    /**
     * Observers are added here rather than in the constructor, so each attach gets a fresh
     * registration that matches the removal on detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    /**
     * Dispatches by child id; taps on the title are ignored unless renaming is allowed.
     */
    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.shareBtn) { // share
            showShareDialog();
        } else if (id == R.id.moreBtn) { // more
            // Phones open the more-actions fragment and tablets open the anchored popup.
            if (!AnnoUtil.isTablet(getContext())) {
                showMoreFragment();
            } else {
                showMorePopup();
            }
        } else if (id == R.id.avatarView) { // show dcs popup
            showDCSListPopup();
        } else if (id == R.id.ivCloudSaving) {
            showSavingToast();
        } else if (id == R.id.title) {
            if (AnnoUtil.canRenamePage()) {
                showRenameDialog();
            }
        }
    }

    /**
     * Closes the more and collaborator popups on a configuration change, because their anchored
     * positions were measured for the old layout.
     */
    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMorePopup != null) {
            mMorePopup.dismiss();
        }
        if (mDCSListPopup != null) {
            mDCSListPopup.dismiss();
        }
    }

    /**
     * Removes the observers added on attach, so a detached topbar stops receiving view-model
     * events.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }
}
