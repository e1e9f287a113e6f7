/*
 * Hosts the cloud whiteboard annotation UI in a FrameLayout. The constructors call init, which
 * inflates the subclass content through getView, wires the note and text box edit callbacks,
 * builds the four floating contextual menu bars and finds the toolbars. When the view is attached,
 * registerViewModel binds LiveData observers from the activity's annotation view model to private
 * handlers for loading, contextual menus, the new tag and tool changes; detaching stops annotation
 * and releases those observers. onLayout pushes the drawable area below the top bar to the
 * annotation data manager and to subclasses through updateDisplayWindowSize.
 */
package com.belrozo.annotate.newannoview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoNoteView;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.AnnoWindow;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.ZmAnnotateCachingHelper;
import com.belrozo.annotate.ZmAnnotateGlobalInst;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.event.LineEvent;
import com.belrozo.annotate.event.MultiEvent;
import com.belrozo.annotate.event.ScribbleEvent;
import com.belrozo.annotate.event.ShapeEvent;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menubar.ConnectorMenuBar;
import com.belrozo.annotate.popup.menubar.MultiMenuBar;
import com.belrozo.annotate.popup.menubar.ScribbleMenuBar;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.render.AnnotateTextData;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardBottombar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardToolbar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardTopbar;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.DebugUtil;
import us.zoom.proguard.ModuleRegistry;
import us.zoom.proguard.ThreadUtil;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.proguard.ToastUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

public abstract class ZmBaseAnnoCloudView extends FrameLayout {
    /**
     * Root content returned by getView; every findViewById in this class searches it, so it must
     * be set before initAnnotateView runs.
     */
    private View mView;

    /**
     * Request code passed to requestWhiteboardPermission when saving page snapshots after a
     * successful export.
     */
    public final static int REQUEST_ANNO_NEW_SAVE_PHOTO = 1031;
    private static final String TAG = "ZmBaseAnnoCloudView";

    /**
     * Set in init only when the hosting activity is a ZMActivity, otherwise it stays null.
     */
    protected ZmAnnoViewModel mViewModel;

    /**
     * Holds the observer registrations made in registerViewModel so unInitLiveDatas can drop them
     * all on detach.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Not assigned in this class; onAnnoStop and onCurrentUserUpdate only use it when it is
     * non-null.
     */
    protected AnnoViewMgr mAnnoViewMgr;

    protected AnnoNoteView mNoteView;

    /**
     * Differs from mNoteView only in its edit callback, which skips the window update for newly
     * created text.
     */
    protected AnnoNoteView mTextBox;

    // 悬浮框
    protected ShapeMenuBar mShapeToolBar;

    protected ScribbleMenuBar mScribbleToolBar;

    private ZMPopupWindow mBetaTipPopup;

    protected ConnectorMenuBar mLineToolBar;

    protected MultiMenuBar mMultiToolBar;

    /**
     * Loading indicator, hidden in init and toggled by onLoadBegin and onLoadEnd.
     */
    protected View mLoadingLayout;

    /**
     * Hidden during loading, shown after a successful load, and toggled by show and hide window
     * events for window id 2.
     */
    private View ivNewTag;

    protected ZmCloudWhiteBoardToolbar mWhiteBoardToolbar;

    protected ZmCloudWhiteBoardBottombar mWhiteBoardBottombar;

    /**
     * Its height becomes the top of the screen rect in onLayout and the top margin limit passed
     * when showing menu bars.
     */
    protected ZmCloudWhiteBoardTopbar mWhiteBoardTopbar;

    /**
     * Created in init; its export callback moves work to the UI thread before calling
     * exportSingleDone.
     */
    protected ZmAnnoListener mAnnoListener;

    public ZmBaseAnnoCloudView(Context context) {
        super(context);
        // All three constructors funnel into init; because init calls the abstract getView, a
        // subclass implementation runs before the subclass's own fields are initialized.
        init(context);
    }

    public ZmBaseAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmBaseAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initAnnotateView(Context context) {
        // Without content from getView, every child reference here stays null.
        if (mView == null) {
            return;
        }
        mNoteView = mView.findViewById(R.id.annoNoteView);
        if (mNoteView != null) {
            // When a note finishes editing, the edited data is always written back to the
            // annotation window, even for a new note.
            mNoteView.setOnEditOverListener(new AnnoNoteView.OnEditOverListener() {
                @Override
                public void onEditOver(AnnotateTextData data, boolean switchModel) {
                    ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                    if (annotationInstance != null) {
                        annotationInstance.getAnnoWindow().updateNoteAndText(data);
                        // Switch the toolbar back to select mode after editing
                        if (switchModel) {
                            if (mWhiteBoardToolbar != null) {
                                mWhiteBoardToolbar.switchToSelectMode();
                            }
                        }
                    }
                }
            });
        }

        mTextBox = mView.findViewById(R.id.annoTextBox);
        if (mTextBox != null) {
            // Unlike the note view, this callback still returns the toolbar to select mode for new
            // text but skips the window update.
            mTextBox.setOnEditOverListener(new AnnoNoteView.OnEditOverListener() {
                @Override
                public void onEditOver(AnnotateTextData data, boolean switchModel) {
                    ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                    if (annotationInstance != null) {
                        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
                        //新建text不需要update
                        if (!mTextBox.isNewCreate()) {
                            annoWindow.updateNoteAndText(data);
                        }
                        // Switch the toolbar back to select mode after editing
                        if (switchModel) {
                            if (mWhiteBoardToolbar != null) {
                                mWhiteBoardToolbar.switchToSelectMode();
                            }
                        }
                    }
                }
            });
        }

        // The menu bars are built in code rather than found in mView; the show handlers anchor
        // them to the activity's decor view.
        mShapeToolBar = new ShapeMenuBar(context);
        mScribbleToolBar = new ScribbleMenuBar(context);
        mLineToolBar = new ConnectorMenuBar(context);
        mMultiToolBar = new MultiMenuBar(context);

        // These lookups may yield null if the layout lacks the ids, and every user of these fields
        // checks for null.
        mWhiteBoardToolbar = mView.findViewById(R.id.whiteboardToolbar);
        mWhiteBoardBottombar = mView.findViewById(R.id.whiteboardBottombar);
        mWhiteBoardTopbar = mView.findViewById(R.id.whiteboardTopbar);
    }

    /**
     * Called from onLayout with the area below the top bar, after the screen rect is updated.
     */
    public abstract void updateDisplayWindowSize(int width, int height);

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed only when bounds changed and the annotation data manager exists; a layout
        // pass made before the manager exists is not replayed.
        if (changed) {
            AnnoDataMgr annoDataMgr = AnnoUtil.getAnnoDataMgr();
            if (null != annoDataMgr) {
                ZMLog.i(TAG, "setScreenRect left=%s top=%s right=%s bottom=%s", left, top, right, bottom);
                // The top edge is replaced by the top bar height so annotation coordinates start
                // below the bar; bounds 0,0,1080,1920 with a 120 px bar give screen rect
                // 0,120,1080,1920.
                int topbarHeight = mWhiteBoardTopbar != null ? PopupShowUtils.getViewHeight(mWhiteBoardTopbar) : 0;
                annoDataMgr.setScreenRect(left, topbarHeight, right, bottom);
                // Continuing the example, width 1080 and height 1920 minus 120, that is 1800, go
                // to the subclass and to the caching helper.
                int width = right - left;
                int height = bottom - topbarHeight;

                updateDisplayWindowSize(width, height);
                ZmAnnotateCachingHelper.getInstance()
                        .updateDisplayWindowSize(width, height);
            }
        }
    }

    public void init(Context context) {
        mView = getView(context);
        if (mView != null) {
            initAnnotateView(context);
            addView(mView);
        }
        ivNewTag = mView.findViewById(R.id.ivNewTag);
        // The loading layout starts hidden until an AnnoNewDoLoading event with first set to true
        // arrives.
        mLoadingLayout = mView.findViewById(R.id.llLoading);
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        // The view model is resolved only for ZMActivity hosts, matching the same check in
        // registerViewModel.
        FragmentActivity activity = ViewActivityUtil.getActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel((ZMActivity) activity);
        }

        mAnnoListener = new ZmAnnoListener() {
            @Override
            public void onExportSingleDone(boolean success) {
                // Export completion may arrive off the UI thread; posting keeps the permission
                // request and snapshot saving on the UI thread.
                if (!ThreadUtil.isMainThread()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            exportSingleDone(success);
                        }
                    });
                } else {
                    exportSingleDone(success);
                }
            }
        };
    }

    private void exportSingleDone(boolean success) {
        // A failed export is dropped without any message to the user.
        if (success) {
            IZmMeetingService service = ModuleRegistry.getInstance().getService(IZmMeetingService.class);
            // A missing meeting service is reported through DebugUtil.fail and the save is
            // abandoned.
            if (service == null) {
                DebugUtil.fail("exportSingleDone");
                return;
            }
            boolean isOK = service.requestWhiteboardPermission(ZmBaseAnnoCloudView.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_ANNO_NEW_SAVE_PHOTO);
            // Snapshots are saved to the album only when the permission request returns true; a
            // false result is only logged here.
            if (isOK) {
                ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission successfully");
                ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
            } else {
                ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission failure");
            }
        }
    }

    public abstract View getView(Context context);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observers are registered on each attach and released on each detach, keeping the pair
        // balanced if the view is reattached.
        registerViewModel();
    }

    public void registerViewModel() {
        FragmentActivity activity = ViewActivityUtil.getActivity(this);
        // Hosts that are not a ZMActivity get no observers, so none of the handlers below ever
        // fire.
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        // Observers are keyed by event type, and each one that reads a payload ignores a null
        // value.
        HashMap<ZmAnnoLiveDataType, Observer> liveDataMap = new HashMap<>();
        // For example, a pair of true and any code shows loading; false and 0 hides it and shows
        // the new tag; false and 5 hides it and shows the load-fail toast ending in [5].
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewDoLoading, new Observer<Pair<Boolean, Integer>>() {
            @Override
            public void onChanged(Pair<Boolean, Integer> pair) {
                if (pair == null) {
                    return;
                }
                // first：是否要展示loading
                if (pair.first) {
                    onLoadBegin();
                } else {
                    // second：是否加载失败 如果是0，就是加载成功，其余就是失败的错误码
                    onLoadEnd(pair.second);
                }
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowMenuScribble, new Observer<ScribbleEvent>() {
            @Override
            public void onChanged(ScribbleEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuScribble(event.left, event.top, event.right, event.bottom, event.color32, event.thickness);
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowMenuShape, new Observer<ShapeEvent>() {
            @Override
            public void onChanged(ShapeEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuShape(event.left, event.top, event.right, event.bottom, event.color32, event.transparency, event.annoShapeType);
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowMenuLine, new Observer<LineEvent>() {
            @Override
            public void onChanged(LineEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuLine(event.left, event.top, event.right, event.bottom, event.lineColor,
                        event.lineThickness, event.startLineHeadType, event.endLineHeadType, event.dashStyle, event.lineType);
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowMenuMulti, new Observer<MultiEvent>() {
            @Override
            public void onChanged(MultiEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuMulti(event.left, event.top, event.right, event.bottom, event.color32, event.isGroup,
                        event.isMultiColor, event.multiAlignment, event.multiDistribute, event.isGroupEnable);
            }
        });
        // The payload carries nothing, so the handler runs on every update without a null check.
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                onCurrentUserUpdate();
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer windowId) {
                if (windowId == null) {
                    return;
                }
                // Only window id 2 toggles the new tag; the show and hide observers ignore every
                // other id.
                if (windowId.equals(2)) {
                    onShowHideNewTag(true);
                }
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer windowId) {
                if (windowId == null) {
                    return;
                }
                if (windowId.equals(2)) {
                    onShowHideNewTag(false);
                }
            }
        });
        liveDataMap.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Guarded because mViewModel is set only if init saw a ZMActivity host.
                if (mViewModel != null) {
                    mViewModel.clearDCSList();
                }
            }
        });
        // Registering through mLiveDataImpl lets unInitLiveDatas remove every observer in this map
        // at once on detach.
        mLiveDataImpl.addObservers((ZMActivity) activity, (ZMActivity) activity, mViewModel, true, liveDataMap);
    }

    public void onAnnoStop() {
        if (mAnnoViewMgr != null) {
            mAnnoViewMgr.onAnnoStop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // onAnnoStop runs before super.onDetachedFromWindow, and the LiveData observers are
        // released last.
        onAnnoStop();
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }

    // ----------------------------------------------------------------------
    // ContextualMenu
    // ----------------------------------------------------------------------
    private void onShowContextualMenuScribble(float left, float top, float right, float bottom,
                                              int color, int thickness) {
        Activity activity = ViewActivityUtil.getActivity(this);
        // Each menu handler returns early without a host activity window, since the popup is shown
        // against its decor view.
        if (mScribbleToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }
        // Drop the alpha channel of the native color
        int nativeColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        mScribbleToolBar.setShowColor(nativeColor);

        mScribbleToolBar.setThickness(thickness);

        // Float bounds are truncated toward zero, so 10.7 becomes 10, then adjusted by
        // offsetMenuBarRect before the popup is placed.
        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        PopupShowUtils.offsetMenuBarRect(activity, rect);
        // The top bar height goes in as the top margin limit, or 0 when there is no top bar.
        PopupShowUtils.showTopPopup(mScribbleToolBar,
                activity.getWindow().getDecorView(), rect, getMenubarTopMarginLimit());
    }

    private void onShowContextualMenuShape(float left, float top, float right, float bottom,
                                           int color, int fillMode, int type) {
        Activity activity = ViewActivityUtil.getActivity(this);
        if (mShapeToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }
        mShapeToolBar.setType(type);
        // The shape color is passed with its alpha unchanged, unlike the scribble menu.
        mShapeToolBar.setShowColor(color);
        mShapeToolBar.setFillMode(fillMode);

        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        PopupShowUtils.offsetMenuBarRect(activity, rect);
        PopupShowUtils.showTopPopup(mShapeToolBar,
                activity.getWindow().getDecorView(), rect, getMenubarTopMarginLimit());
    }

    /**
     * 显示线/箭头菜单
     */
    private void onShowContextualMenuLine(float left, float top, float right, float bottom,
                                          int color, int lineThickness , int startLineHeadType,
                                          int endLineHeadType, int dashStyle, int type) {
        Activity activity = ViewActivityUtil.getActivity(this);
        if (mLineToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }
        // Color and dash style are applied first, then thickness and the start and end head types,
        // before the bar is shown.
        mLineToolBar.setShowColor(color);
        mLineToolBar.setLineType(dashStyle);

        mLineToolBar.setThickness(lineThickness);
        mLineToolBar.setStartPoint(startLineHeadType);
        mLineToolBar.setEndPoint(endLineHeadType);

        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        PopupShowUtils.offsetMenuBarRect(activity, rect);
        PopupShowUtils.showTopPopup(mLineToolBar,
                activity.getWindow().getDecorView(), rect, getMenubarTopMarginLimit());
    }

    private void onShowContextualMenuMulti(float left, float top, float right, float bottom,
                                           int color, boolean isGroup, boolean isMultiColor, int multiAlignment,
                                           int multiDistribute, boolean isGroupEnable) {
        Activity activity = ViewActivityUtil.getActivity(this);
        if (mMultiToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }
        // A multi-color selection switches the bar to its colorful state and ignores the color
        // argument.
        if (isMultiColor) {
            mMultiToolBar.changeToColorful();
        } else {
            mMultiToolBar.setShowColor(color);
        }
        // Group enable is applied before the group state.
        mMultiToolBar.setGroupEnable(isGroupEnable);
        mMultiToolBar.setGroupState(isGroup);

        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        PopupShowUtils.offsetMenuBarRect(activity, rect);
        PopupShowUtils.showTopPopup(mMultiToolBar,
                activity.getWindow().getDecorView(), rect, getMenubarTopMarginLimit());
    }


    //---------------------------------------------------------------------------
    // livedata回调
    //---------------------------------------------------------------------------
    /**
     * 开始加载
     * livedata回调
     */
    private void onLoadBegin() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (ivNewTag != null) {
            // The new tag stays hidden for the whole load and only comes back through onLoadEnd or
            // a window event.
            ivNewTag.setVisibility(View.GONE);
        }
    }

    /**
     * 结束加载
     * livedata回调
     */
    private void onLoadEnd(int error) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }

        // A nonzero code is appended to the toast; error 7 gives the load-fail text followed by
        // [7].
        if (error != 0) {
            if (getContext() != null) {
                ToastUtil.showToast(getContext().getString(R.string.zm_whiteboard_tip_load_fail_289013) + " [" + error + "]", Toast.LENGTH_LONG);
            }
        } else {
            // Only the success path can show the one-time mobile view-only tip.
            showMobileTipToast();
        }
        if (ivNewTag != null) {
            // The tag reappears only when the load succeeds.
            ivNewTag.setVisibility(error == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 新增标签
     * livedata回调
     */
    private void onShowHideNewTag(boolean show) {
        if (ivNewTag != null) {
            ivNewTag.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 当前用户状态更新
     */
    private void onCurrentUserUpdate() {
        // Edit mode is set the same way whatever the permission; only the default tool depends on
        // canEdit, picker when content can be modified and none otherwise.
        boolean canEdit = AnnoUtil.canModifyContent();
        if (null != mAnnoViewMgr) {
            mAnnoViewMgr.setEditModel(true, false);
        }

        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance != null) {
            if (canEdit) {
                // 默认选择
                annotationInstance.getAnnoUIControllerMgr().setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
            } else {
                annotationInstance.getAnnoUIControllerMgr().setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal());
            }
        }
    }

    private int getMenubarTopMarginLimit() {
        // Returns 0 with no top bar, and View.getHeight also gives 0 until the bar has been laid
        // out.
        return mWhiteBoardTopbar != null ? mWhiteBoardTopbar.getHeight() : 0;
    }

    private void showMobileTipToast() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Tablets never get the tip; on phones it shows at most once per annotation instance,
        // tracked by the hadShowMobileTip flag.
        if (AnnoUtil.isTablet(context)) {
            return;
        }
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance != null) {
            if (annotationInstance.isHadShowMobileTip()) {
                return;
            }
            // The toast sits at the top, offset by the super large margin dimension.
            int topMargin = (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size);
            ToastUtil.showToast(context.getString(R.string.zm_whiteboard_viewonly_tip_289013), Toast.LENGTH_LONG, Gravity.TOP, Gravity.NO_GRAVITY, topMargin);
            // The flag is set only after the toast is shown, and only when an annotation instance
            // exists.
            annotationInstance.setHadShowMobileTip(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBetaTipPopup != null) {
            mBetaTipPopup.dismiss();
        }
        // Rather than moving menu bars that were positioned from the old bounds, the current
        // selection is cancelled whenever any of the four bars is showing.
        if ((mShapeToolBar != null && mShapeToolBar.isShowing())
                || (mMultiToolBar != null && mMultiToolBar.isShowing())
                || (mScribbleToolBar != null && mScribbleToolBar.isShowing())
                || (mLineToolBar != null && mLineToolBar.isShowing())) {
            ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
            if (null != annotationInstance) {
                annotationInstance.getAnnoWindow().cancelSelect();
            }
        }
    }


}
