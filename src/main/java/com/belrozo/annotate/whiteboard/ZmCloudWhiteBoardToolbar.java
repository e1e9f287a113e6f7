/*
 * Builds a vertical, scrollable whiteboard annotation toolbar whose buttons pick the drawing tool,
 * color, pen width, undo/redo and page list, and keeps those buttons in step with the annotation
 * engine. A click goes through onClick either to a show*Menu method or straight to onToolSelected.
 * The menu methods create their popup on first use, show it beside the button, and at once apply
 * the popup's last choice or a default, so opening a menu also switches the tool. Commands go to
 * the annotation instance's UI controller, while state coming back (current tool, color, pen
 * width, undo/redo, pages, user rights) arrives through live-data observers that are registered on
 * attach, removed on detach, and drawn by the update*UI methods. refreshPrivilegeUI hides the
 * editing buttons and restyles the bar when the current user may not modify content.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.pages.IBasePages;
import com.belrozo.annotate.popup.pages.PagesDialog;
import com.belrozo.annotate.popup.pages.PagesPopup;
import com.belrozo.annotate.popup.pages.PagesView;
import com.belrozo.annotate.popup.toolbarpopup.ColorPopup;
import com.belrozo.annotate.popup.toolbarpopup.DrawPopup;
import com.belrozo.annotate.popup.toolbarpopup.LinePopup;
import com.belrozo.annotate.popup.toolbarpopup.SelectorPopup;
import com.belrozo.annotate.popup.toolbarpopup.ShapePopup;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.ZmWhiteboardShareHelper;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.CollectionUtil;
import us.zoom.proguard.AnnoMutableLiveData;
import us.zoom.proguard.ZmLogUtil;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmCloudWhiteBoardToolbar extends ScrollView
    implements View.OnClickListener {
    private static final String TAG = "ZmCloudWhiteBoardToolbar";
    /**
     * Fallbacks used by the show*Menu methods when a popup reports -1, which means nothing has
     * been chosen in that popup yet.
     */
    private static final int DEFAULT_PEN_MODE = DrawPopup.PEN;
    private static final int DEFAULT_SHAPE = ShapePopup.RECTANGLE;
    private static final int DEFAULT_LINE_MODE = LinePopup.LINE;
    private static final int DEFAULT_SELECT_MODE = SelectorPopup.SELECTOR;
    private static final int DEFAULT_PEN_THICKNESS = 1;
    /**
     * Painted on the color button during initView and sent by showColorMenu when the view model
     * holds no color yet; it is public, so code outside this class can read it.
     */
    public static final int DEFAULT_COLOR = 0xFF252A30;


    /**
     * Each popup is created on first use and then kept, so it remembers its last selection between
     * openings; updateCurrentToolUI and updateColorUI push engine state into whichever popups
     * already exist.
     */
    private SelectorPopup mSelectorPopWindow = null;
    private DrawPopup mDrawPopWindow = null;
    private ShapePopup mShapePopWindow = null;
    private LinePopup mLinePopWindow = null;
    private ColorPopup mColorsPopWindow = null;
    /**
     * Set only on tablets, where the page list is a PagesPopup; on phones a PagesDialog is looked
     * up or created on each request and is never stored here.
     */
    private IBasePages mBasePages = null;
    /**
     * Owns the observers added in reigisterViewModel, so onDetachedFromWindow can remove them all
     * with one call.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private ShapeIconView mSelectBtn;
    private ShapeIconView mDrawBtn;
    private ShapeIconView mShapeBtn;
    private ShapeIconView mLineBtn;
    private ShapeIconView mTextBtn;
    private ShapeIconView mNoteBtn;
    private ShapeIconView mEraserBtn;
    private ShapeIconView mColorBtn;
    private ShapeIconView mUnDoBtn;
    private ShapeIconView mReDoButton;
    private ShapeIconView mPagesBtn;
    /**
     * Overlay drawn over the color button while the current tool takes no color;
     * showOrHideColorBtn toggles it.
     */
    private View mColorDisableView;
    private View mColorsGroup;
    private ShapeIconView mInsertImgBtn;
    private LinearLayout mLlBtns;

    /**
     * Stays null unless the hosting activity is a ZMActivity, and in that case reigisterViewModel
     * registers nothing.
     */
    protected ZmAnnoViewModel mViewModel;

    /**
     * Height recorded at inflation and updated whenever a configuration change alters it, so
     * onConfigurationChanged rebuilds the layout only when the height really differs.
     */
    private int mDisplayHeight = 0;

    public ZmCloudWhiteBoardToolbar(Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here. initView therefore runs during construction, before the view
     * has been added to any parent.
     */
    public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Returns the page-list UI for this device class. Tablets always get the same cached
     * PagesPopup. Phones get the PagesDialog already held by the activity's fragment manager, or a
     * new one that is not kept; the result is null only when the activity has no such dialog and
     * no fragment activity is involved, which cannot happen because the fallback always creates
     * one.
     */
    private IBasePages getOrCreateBasePages(Context context) {

        IBasePages basePages = null;

        if (AnnoUtil.isTablet(context)) {
            if (mBasePages == null) {
                mBasePages = new PagesPopup(context);
            }
            basePages = mBasePages;
        } else {
            FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Reusing a dialog already registered under PagesDialog.TAG_NAME means a second
                // copy is not created while one is still attached.
                Fragment f = fragmentManager.findFragmentByTag(PagesDialog.TAG_NAME);
                if (f instanceof PagesDialog) {
                    basePages = (PagesDialog)f;
                }
            }

            if (basePages == null) {
                basePages = new PagesDialog();
            }
        }
        return basePages;
    }

    /**
     * Broader than hideAllToolbarPopup: besides every popup held by the annotation instance, it
     * also closes the page, rename and share dialogs of the hosting activity. It runs when
     * AnnoNewHideContextMenu fires.
     */
    private void hideAllMenuBar() {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance != null) {
            instance.dismissAndRemoveAllPopup();
        }
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity != null) {
            PagesDialog.dismissDialog(activity);
            ZmWhiteBoardRenameDialog.dismissDialog(activity);
            ZmWhiteboardShareHelper.hideAllShareDialog(activity);
        }

    }

    /**
     * Closes only the toolbar popups and leaves dialogs open; onConfigurationChanged calls it
     * after the screen height changes.
     */
    private void hideAllToolbarPopup() {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        instance.dismissAndRemoveToolbarPopup();
    }

    /**
     * Order matters here. The layout is inflated before any findViewById, and initViewModel fills
     * mViewModel before reigisterViewModel reads it on attach. Every lookup is null-checked, so a
     * layout variant without some button still inflates and works.
     */
    private void initView(Context context) {
        if (context == null) {
            return;
        }

        inflate(context, R.layout.zm_whiteboard_toolbar, this);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDisplayHeight = ViewActivityUtil.getDisplayHeight(context);
        initViewModel();

        mLlBtns = (LinearLayout) findViewById(R.id.llBtns);
        mSelectBtn = findViewById(R.id.selectBtn);
        if (mSelectBtn != null) {
            mSelectBtn.setOnClickListener(this);
        }

        mDrawBtn = findViewById(R.id.freenhandBtn);
        if (mDrawBtn != null) {
            mDrawBtn.setOnClickListener(this);
        }

        mShapeBtn = findViewById(R.id.shapeBtn);
        if (mShapeBtn != null) {
            mShapeBtn.setOnClickListener(this);
        }

        mLineBtn = findViewById(R.id.lineBtn);
        if (mLineBtn != null) {
            mLineBtn.setOnClickListener(this);
        }

        mTextBtn = findViewById(R.id.textBtn);
        if (mTextBtn != null) {
            mTextBtn.setOnClickListener(this);
        }
        mNoteBtn = findViewById(R.id.stickyNoteBtn);
        if (mNoteBtn != null) {
            mNoteBtn.setOnClickListener(this);
        }
        mInsertImgBtn = findViewById(R.id.insertImageBtn);
        // The insert-image button gets a listener but is hidden from the start.
        if (mInsertImgBtn != null) {
            mInsertImgBtn.setVisibility(View.GONE);
            mInsertImgBtn.setOnClickListener(this);
        }
        mEraserBtn = findViewById(R.id.eraserBtn);
        if (mEraserBtn != null) {
            mEraserBtn.setOnClickListener(this);
        }
        mColorBtn = findViewById(R.id.colorsBtn);
        if (mColorBtn != null) {
            mColorBtn.setOnClickListener(this);
        }
        mColorDisableView = findViewById(R.id.colorDisableBtn);
        mUnDoBtn = findViewById(R.id.undoBtn);
        if (mUnDoBtn != null) {
            mUnDoBtn.setOnClickListener(this);
        }
        mReDoButton = findViewById(R.id.redoBtn);
        if (mReDoButton != null) {
            mReDoButton.setOnClickListener(this);
        }
        mPagesBtn = findViewById(R.id.pagesBtn);
        if (mPagesBtn != null) {
            mPagesBtn.setOnClickListener(this);
        }
        mColorsGroup = findViewById(R.id.colorsGroup);
        mLlBtns = (LinearLayout) findViewById(R.id.llBtns);

        // The draw button starts highlighted and undo/redo start disabled; the observers later
        // replace these with the engine's real state.
        if (mDrawBtn != null) {
            mDrawBtn.setSelected(true);
        }

        updateRedoAndDoBtnStateUI(false, false);
        updateColorUI(DEFAULT_COLOR);
        refreshPrivilegeUI();
    }

    /**
     * Fetches the shared annotation view model only for a ZMActivity host; any other host leaves
     * mViewModel null.
     */
    private void initViewModel() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);
        }
    }

    /**
     * Sends the color to the engine only. The button is repainted by updateColorUI, which runs
     * from the AnnoNewUpdateColor observer and not from here.
     */
    private void onColorSelected(int annoColor) {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        instance.getAnnoUIControllerMgr().setColor(annoColor);
    }

    private void onCurrentUserUpdate() {
        refreshPrivilegeUI();
    }

    /**
     * Forwards the pen width to the engine; returns silently when no annotation instance exists.
     */
    private void onScribbleThicknessClicked(int thickness) {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }

        instance.getAnnoUIControllerMgr().setPenWidth(thickness);

    }

    /**
     * Hiding uses GONE, so the toolbar also gives up its layout space.
     */
    private void onShowHideToolMenu(boolean isShow) {
        setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each tool change first publishes (true, true) through toFinishEdit so that an open text box
     * or sticky note is finished before the new tool is set. This publish happens even when the
     * annotation instance is missing and the tool itself cannot be set.
     */
    private void onToolSelected(int annoToolType) {
        toFinishEdit(true, true);
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }

        instance.getAnnoUIControllerMgr().setAnnoTool(annoToolType);
    }

    private void onUpdateColor(int annoColor) {
        updateColorUI(annoColor);
    }

    private void onUpdateCurrentTool(AnnoToolType type) {
        updateCurrentToolUI(type);
    }

    private void onUpdateCurrentToolWidth(int width) {

    }

    private void onUpdatePenWidth(int penWidth) {
        updatePenWidthUI(penWidth);
    }

    private void onUpdateUndoRedoStatus(boolean isCanUndo, boolean isCanRedo) {
        updateRedoAndDoBtnStateUI(isCanUndo, isCanRedo);
    }

    /**
     * Turns the current page id into a one-based position and a page count, and publishes both as
     * a pair on AnnoNewRefreshPageInfo, whose observer redraws the pages button. For example, with
     * page ids [5, 9, 12] and current page 9, the loop finds index 1, and the pair sent is (2, 3).
     */
    private void refreshPageInfo() {

        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }

        long currentPageId = -1;
        ZmAnnoViewModel viewModel = instance.getViewModel();
        if (viewModel != null) {
            MutableLiveData<Long> longLiveData = viewModel.getAnnoNewUpdateCurrentPage();
            if (longLiveData != null && longLiveData.getValue() != null) {
                currentPageId = longLiveData.getValue();
            }
        }

        // With no current page known yet, nothing is published and the pages button keeps its old
        // look.
        if (currentPageId == -1) {
            return;
        }

        List<AnnotationProtos.AnnoWbPageInfo> pageInfoList = instance.getAnnoUIControllerMgr().getPageInfoList();

        int pageCount = 0;
        int pageIndex = -1;
        // An empty or null list leaves the count at 0 and the index at -1.
        if (!CollectionUtil.isEmpty(pageInfoList)) {
            pageCount = pageInfoList.size();
            for (int i = 0; i < pageInfoList.size(); ++i) {
                if (currentPageId == pageInfoList.get(i).getPageId()) {
                    pageIndex = i;
                    break;
                }
            }
        }

        // Converts to a one-based position. A page id not in the list gives -1 + 1 = 0, so the
        // published pair is (0, count).
        pageIndex = pageIndex + 1;

        if (viewModel != null) {
            AnnoMutableLiveData<Pair<Integer, Integer>> mutableLiveData = viewModel.getAnnoNewRefreshPageInfo();
            if (mutableLiveData != null) {
                mutableLiveData.setValue(new Pair<>(pageIndex, pageCount));
            }
        }

    }

    /**
     * Shows or hides all editing controls together, based on AnnoUtil.canModifyContent. It then
     * swaps the background, adjusts the parent constraint and sets the padding. initView,
     * onCurrentUserUpdate and onConfigurationChanged all call it, so it must stay safe to run
     * repeatedly.
     */
    private void refreshPrivilegeUI() {
        List<View> viewList = new ArrayList<>();
        viewList.add(mSelectBtn);
        viewList.add(mDrawBtn);
        viewList.add(mShapeBtn);
        viewList.add(mLineBtn);
        viewList.add(mTextBtn);
        viewList.add(mNoteBtn);
        viewList.add(mEraserBtn);
        viewList.add(mColorsGroup);
        viewList.add(mUnDoBtn);
        viewList.add(mReDoButton);

        // The two dividers are looked up fresh on each call because they are not kept in fields.
        View divider1 = findViewById(R.id.divider);
        View divider2 = findViewById(R.id.divider2);
        viewList.add(divider1);
        viewList.add(divider2);

        boolean isEdit = AnnoUtil.canModifyContent();

        // A missing view shows up in the list as null and is skipped.
        for (View v : viewList) {
            if (v != null) {
                v.setVisibility(isEdit ? VISIBLE : GONE);
            }
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        setBackgroundResource(isEdit ? R.drawable.zm_whiteboard_toolbar_bg : R.drawable.zm_whiteboard_toolbar_viewonly_bg);

        // Runs only when the direct parent is a ConstraintLayout; the value given for this view's
        // id depends on edit mode. Any other parent is left alone.
        ViewParent viewParent = getParent();
        if (viewParent instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setVerticalBias(getId(), (isEdit ? 0.5f : 0.7f));
            constraintSet.applyTo(constraintLayout);
        }

        // In view-only mode the vertical padding becomes 0, so the bar shrinks to the buttons
        // still shown.
        int p = isEdit ? context.getResources().getDimensionPixelSize(R.dimen.zm_padding_smaller_size) : 0;
        setPadding(0, p, 0, p);

    }

    /**
     * Maps each live-data type to its observer and hands the whole map to mLiveDataImpl, tied to
     * the activity as lifecycle owner. Nothing is registered without a FragmentActivity or a view
     * model. It runs on every attach, and onDetachedFromWindow removes the observers again through
     * unInitLiveDatas.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
        if (activity == null || mViewModel == null) {
            return;
        }
        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        // Only window id 2 shows the toolbar; every other id is ignored here, and the same id test
        // guards the hide observer below.
        map.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer windowId) {
                if (windowId == null) {
                    return;
                }
                if (windowId.equals(2)) {
                    onShowHideToolMenu(true);
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer windowId) {
                if (windowId == null) {
                    return;
                }
                if (windowId.equals(2)) {
                    onShowHideToolMenu(false);
                }
            }
        });
        // Both a page switch and a page-list change recompute the position, because either one can
        // move the current index or the count.
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage, new Observer<Long>() {
            @Override
            public void onChanged(Long pageId) {
                if (pageId == null) {
                    return;
                }
                refreshPageInfo();
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdatePageList, new Observer<ArrayList<AnnoNewPageInfo>>() {
            @Override
            public void onChanged(ArrayList<AnnoNewPageInfo> pageInfoList) {
                if (pageInfoList == null) {
                    return;
                }
                refreshPageInfo();
            }
        });
        // Receives the pair that refreshPageInfo publishes, which closes the loop from page events
        // to the button image.
        map.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pair) {
                if (pair == null) {
                    return;
                }
                updatePagesButton(pair);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool, new Observer<AnnoToolType>() {
            @Override
            public void onChanged(AnnoToolType toolType) {
                if (toolType == null) {
                    return;
                }
                onUpdateCurrentTool(toolType);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdatePenWidth, new Observer<Integer>() {
            @Override
            public void onChanged(Integer penWidth) {
                if (penWidth == null) {
                    return;
                }
                onUpdatePenWidth(penWidth);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentToolWidth, new Observer<Integer>() {
            @Override
            public void onChanged(Integer toolWidth) {
                if (toolWidth == null) {
                    return;
                }
                onUpdateCurrentToolWidth(toolWidth);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateColor, new Observer<Integer>() {
            @Override
            public void onChanged(Integer color) {
                if (color == null) {
                    return;
                }
                onUpdateColor(color);
            }
        });
        // first is the undo flag and second is the redo flag, matching the argument order of
        // onUpdateUndoRedoStatus.
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateUndoRedoStatus, new Observer<Pair<Boolean, Boolean>>() {
            @Override
            public void onChanged(Pair<Boolean, Boolean> undoRedoState) {
                if (undoRedoState == null) {
                    return;
                }
                onUpdateUndoRedoStatus(undoRedoState.first, undoRedoState.second);
            }
        });
        // Void observers carry no value, so unlike the others they have no null check; any
        // emission triggers the action.
        map.put(ZmAnnoLiveDataType.AnnoNewHideContextMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                hideAllMenuBar();
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                onCurrentUserUpdate();
            }
        });

        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);

    }

    /**
     * Deselects only the seven tool buttons. Color, undo, redo and pages keep their state, and
     * updateCurrentToolUI calls this first so that exactly one tool ends up highlighted.
     */
    private void resetTools() {
        if (mSelectBtn != null) {
            mSelectBtn.setSelected(false);
        }
        if (mDrawBtn != null) {
            mDrawBtn.setSelected(false);
        }
        if (mShapeBtn != null) {
            mShapeBtn.setSelected(false);
        }
        if (mLineBtn != null) {
            mLineBtn.setSelected(false);
        }
        if (mTextBtn != null) {
            mTextBtn.setSelected(false);
        }
        if (mNoteBtn != null) {
            mNoteBtn.setSelected(false);
        }
        if (mEraserBtn != null) {
            mEraserBtn.setSelected(false);
        }
    }

    /**
     * Opens the color popup and then sends the color held in the view model back to the engine, or
     * DEFAULT_COLOR when none is stored yet, so opening the menu alone re-applies the current
     * color.
     */
    private void showColorMenu(Context context, View anchor) {
        if (mColorsPopWindow == null) {
            mColorsPopWindow = new ColorPopup(context);
        }

        // The listener is replaced on every opening. It reads mColorsPopWindow when it is called,
        // so it dismisses whatever popup the field holds at that moment.
        mColorsPopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
            @Override
            public void onPopupFuncSelect(int value, int type) {
                onColorSelected(value);
                if (mColorsPopWindow != null) {
                    mColorsPopWindow.dismiss();
                }
            }
        });

        PopupShowUtils.showRightPopup(mColorsPopWindow, anchor);

        int defColor = DEFAULT_COLOR;
        int annoColor = defColor;
        ZmAnnoViewModel model = AnnoUtil.getViewModel();
        if (model != null) {
            MutableLiveData<Integer> liveData = model.getAnnoNewUpdateColor();
            if (liveData != null && liveData.getValue() != null) {
                annoColor = liveData.getValue();
            }
        }
        onColorSelected(annoColor);
    }

    /**
     * Opens the pen popup and immediately applies its last pen mode and thickness. A popup that
     * reports -1 falls back to DEFAULT_PEN_MODE and to width 1, so the first opening selects the
     * default pen.
     */
    private void showDrawMenu(Context context, View anchor) {
        if (mDrawPopWindow == null) {
            mDrawPopWindow = new DrawPopup(context);
        }

        mDrawPopWindow.setListener(new DrawPopup.OnDrawPopupListener() {
            @Override
            public void onDrawPenChange(int penMode) {
                onToolSelected(penMode);
                if (mDrawPopWindow != null) {
                    mDrawPopWindow.dismiss();
                }
            }

            @Override
            public void onDrawThinnessChange(int penThickness) {
                // A thickness change deselects every tool button before it sends the new width,
                // and the popup stays open, unlike a pen-mode change, which closes it.
                resetTools();
                onScribbleThicknessClicked(penThickness);
            }
        });

        PopupShowUtils.showRightPopup(mDrawPopWindow, anchor);

        int lastMode = mDrawPopWindow.getLastPenMode();
        onToolSelected(lastMode == -1 ? DEFAULT_PEN_MODE : lastMode);

        int thickness = mDrawPopWindow.getLastPenThickness();
        onScribbleThicknessClicked(thickness == -1 ? 1 : thickness);
    }

    /**
     * Same pattern as the other menus: show the popup, then apply its selected line type, or
     * DEFAULT_LINE_MODE when it reports -1.
     */
    private void showLineMenu(Context context, View anchor) {
        if (mLinePopWindow == null) {
            mLinePopWindow = new LinePopup(context);
        }

        mLinePopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
            @Override
            public void onPopupFuncSelect(int value, int type) {
                onToolSelected(value);
                if (mLinePopWindow != null) {
                    mLinePopWindow.dismiss();
                }
            }
        });
        PopupShowUtils.showRightPopup(mLinePopWindow, anchor);

        int selectv = mLinePopWindow.getSelectedValue();
        onToolSelected(selectv == -1 ? DEFAULT_LINE_MODE : selectv);
    }

    /**
     * The flag is inverted on the overlay: true hides the disable view, leaving the color button
     * usable, and false shows the overlay over it.
     */
    private void showOrHideColorBtn(boolean isShow) {
        if (mColorDisableView != null) {
            mColorDisableView.setVisibility(isShow ? GONE : VISIBLE);
        }
    }

    /**
     * The tablet popup re-shows itself against the same anchor whenever its data changes and
     * closes after an item is clicked. On phones the dialog is shown through the activity's
     * fragment manager, and nothing is shown when no FragmentActivity is found.
     */
    private void showPagesMenu(Context context, View anchor) {
        IBasePages basePages = getOrCreateBasePages(context);
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        instance.getCloudWhiteboardPageMgr();
        if (basePages instanceof PagesPopup) {
            PagesPopup popup = (PagesPopup) basePages;
            popup.setListener(new PagesView.PagesListener() {
                @Override
                public void afterClickItem() {
                    popup.dismiss();
                }

                @Override
                public void afterDataChange() {
                    PopupShowUtils.showRightPopup(popup, anchor);
                }
            });
            PopupShowUtils.showRightPopup(popup, anchor);
        } else if (basePages instanceof PagesDialog) {
            PagesDialog dialog = (PagesDialog) basePages;
            FragmentActivity activity = ViewActivityUtil.getFragmentActivity(this);
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                dialog.show(fm);
            }
        }
    }

    /**
     * Opens the selector popup and applies its last choice. The button icon is updated directly
     * only in the -1 case.
     */
    private void showSelectorMenu(Context context, View anchor) {
        if (mSelectorPopWindow == null) {
            mSelectorPopWindow = new SelectorPopup(context);
        }
        mSelectorPopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
            @Override
            public void onPopupFuncSelect(int value, int type) {
                onToolSelected(value);
                if (mSelectorPopWindow != null) {
                    mSelectorPopWindow.dismiss();
                }
            }
        });
        PopupShowUtils.showRightPopup(mSelectorPopWindow, anchor);

        int v = mSelectorPopWindow.getSelectedValue();
        // With no prior choice, DEFAULT_SELECT_MODE is both sent as the tool and matched against
        // AnnoToolType ordinals, so the select button gets the right icon even before any engine
        // update arrives.
        if (v == -1) {
            v = DEFAULT_SELECT_MODE;
            AnnoToolType[] values = AnnoToolType.values();
            onToolSelected(v);
            for (AnnoToolType value : values) {
                if (value.ordinal() == v) {
                    updateCurrentToolUI(value);
                    break;
                }
            }
        } else {
            onToolSelected(v);
        }
    }

    /**
     * Unlike the other menus, the popup is positioned with this toolbar's top offset as well.
     */
    private void showShapeMenu(Context context, View anchor) {
        if (mShapePopWindow == null) {
            mShapePopWindow = new ShapePopup(context);
        }
        mShapePopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
            @Override
            public void onPopupFuncSelect(int value, int type) {
                // A value equal to the ANNO_TOOL_TYPE_NONE ordinal only closes the popup and
                // leaves the current tool unchanged.
                if (value != AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal()) {
                    onToolSelected(value);
                }

                if (mShapePopWindow != null) {
                    mShapePopWindow.dismiss();
                }
            }
        });
        PopupShowUtils.showRightPopup(mShapePopWindow, anchor, getTop());

        int selectValue = mShapePopWindow.getSelectedValue();
        onToolSelected(selectValue == -1 ? DEFAULT_SHAPE : selectValue);
    }

    /**
     * Publishes (finish, needSend) on the finish-text-note-edit live data; nothing is sent when
     * there is no view model or no live data.
     */
    private void toFinishEdit(boolean finish, boolean needSend) {
        ZmAnnoViewModel viewModel = AnnoUtil.getViewModel();
        if (viewModel != null) {
            AnnoMutableLiveData<Pair<Boolean, Boolean>> liveData = viewModel.getAnnoNewFinishTextNoteEdit();
            if (liveData != null) {
                liveData.setValue(new Pair<>(finish, needSend));
            }
        }
    }

    /**
     * Compares colors without alpha because Color.rgb always sets alpha to 0xFF. For example, an
     * engine color of 0x80FF0000 becomes 0xFFFF0000 before it is matched against the popup entries
     * and the toolbar icons.
     */
    private void updateColorUI(int annoColor) {
        int noAplhaColor = Color.rgb(Color.red(annoColor), Color.green(annoColor), Color.blue(annoColor));
        ZMLog.i(TAG, "updateColorUI annoColor=%s noAplhaColor=%s", annoColor, noAplhaColor);
        if (mColorsPopWindow != null) {
            mColorsPopWindow.setSelectedValue(noAplhaColor);
        }
        int resId = ColorPopup.getToolbarResIdByColor(noAplhaColor);
        // A color with no toolbar icon (-1) leaves the button showing its previous color.
        if (resId != -1) {
            if (mColorBtn != null) {
                mColorBtn.setShowColor(resId);
            }
        }
    }

    /**
     * Redraws the toolbar for the tool the engine reports. It clears all tool highlights and then
     * marks the one group that matches, updating that group's icon, accessibility text and popup
     * selection. Select, sticky note, text and eraser tools disable the color button. Pen, line
     * and known shape tools enable it.
     */
    private void updateCurrentToolUI(AnnoToolType toolType) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            ZmLogUtil.logError("updateCurrentToolUI");
            return;
        }

        Resources resources = context.getResources();
        resetTools();
        switch (toolType) {
            case ANNO_TOOL_TYPE_PICKER:
            case ANNO_TOOL_TYPE_PAN:
                if (mSelectBtn != null) {
                    mSelectBtn.setBaseDrawableWithResId(SelectorPopup.getToolbarResIdOfSelectType(toolType.ordinal()));
                    mSelectBtn.setContentDescription(String.valueOf(SelectorPopup.getToolbarResIdOfSelectType(toolType.ordinal())));
                    mSelectBtn.setSelected(true);
                }
                if (mSelectorPopWindow != null) {
                    mSelectorPopWindow.setSelectedValue(toolType.ordinal());
                }
                // The early returns skip the showOrHideColorBtn(true) call at the end, so these
                // tools leave the color overlay visible.
                showOrHideColorBtn(false);
                return;
            case ANNO_TOOL_TYPE_PEN:
            case ANNO_TOOL_TYPE_HIGHLIGHTER:
                if (mDrawBtn != null) {
                    mDrawBtn.setBaseDrawableWithResId(DrawPopup.getToolbarResIdByPenType(toolType.ordinal()));
                    int contentDes = DrawPopup.getToolbarContentDesByPenType(toolType.ordinal());
                    if (contentDes != -1) {
                        // The description joins the generic draw label and the pen type label with
                        // a comma. When the pen type has no label (-1), only the generic label is
                        // used.
                        String des = String.format("%s,%s",
                                resources.getString(R.string.zm_whiteboard_accessibility_draw_289013),
                                resources.getString(contentDes));
                        mDrawBtn.setContentDescription(des);
                    } else {
                        mDrawBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_draw_289013));
                    }

                    mDrawBtn.setSelected(true);
                }
                if (mDrawPopWindow != null) {
                    mDrawPopWindow.setPenMode(toolType.ordinal());
                }
                break;
            case ANNO_TOOL_TYPE_AUTO_LINE:
            case ANNO_TOOL_TYPE_AUTO_ARROW1:
            case ANNO_TOOL_TYPE_AUTO_DOUBLE_ARROW:
                if (mLineBtn != null) {
                    mLineBtn.setBaseDrawableWithResId(LinePopup.getToolbarResIdByLineType(toolType.ordinal()));

                    int contentDes = LinePopup.getToolbarContentDesByLineType(toolType.ordinal());
                    if (contentDes != -1) {
                        String des = String.format("%s,%s",
                                resources.getString(R.string.zm_whiteboard_accessibility_line_289013),
                                resources.getString(contentDes));
                        mLineBtn.setContentDescription(des);
                    } else {
                        mLineBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_line_289013));
                    }
                    mLineBtn.setSelected(true);
                }

                if (mLinePopWindow != null) {
                    mLinePopWindow.setSelectedValue(toolType.ordinal());
                }
                break;
            case ANNO_TOOL_TYPE_STICKY_NOTE:
                if (mNoteBtn != null) {
                    mNoteBtn.setSelected(true);
                }
                showOrHideColorBtn(false);
                return;
            case ANNO_TOOL_TYPE_TEXTBOX:
                if (mTextBtn != null) {
                    mTextBtn.setSelected(true);
                }
                showOrHideColorBtn(false);
                return;
            case ANNO_TOOL_TYPE_ERASER:
                if (mEraserBtn != null) {
                    mEraserBtn.setSelected(true);
                }
                showOrHideColorBtn(false);
                return;


            default:
                // Any other tool counts as a shape only if some row of ShapePopup.sItemMap holds
                // its ordinal at index 1. The loop does not stop early, so when several rows
                // match, the last one is kept.
                int[] annoMapItem = null;
                for (int i = 0; i < ShapePopup.sItemMap.length; ++i) {
                    int[] item = ShapePopup.sItemMap[i];
                    if (item[1] == toolType.ordinal()) {
                        annoMapItem = item;
                    }
                }

                if (annoMapItem != null) {
                    if (mShapeBtn != null) {
                        mShapeBtn.setBaseDrawableWithResId(ShapePopup.getToolbarResIdByShapeType(toolType.ordinal()));
                        int contentDes = ShapePopup.getToolbarContentDesByShapeType(toolType.ordinal());
                        if (contentDes != -1) {
                            String des = String.format("%s,%s",
                                    resources.getString(R.string.zm_whiteboard_accessibility_shape_289013),
                                    resources.getString(contentDes));
                            mShapeBtn.setContentDescription(des);
                        } else {
                            mShapeBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_shape_289013));
                        }
                        mShapeBtn.setSelected(true);
                    }

                    if (mShapePopWindow != null) {
                        mShapePopWindow.setSelectedValue(toolType.ordinal());
                    }
                } else {
                    // A tool that is neither listed above nor in the shape table leaves every tool
                    // button deselected and the color overlay unchanged.
                    return;
                }

                break;
        }
        showOrHideColorBtn(true);
    }

    /**
     * The icon is picked from the zero-based index. For example, the pair (2, 3) asks PagesView
     * for index 1, and the description is formatted with 2 and 3; a -1 resource id leaves both the
     * icon and the description unchanged.
     */
    private void updatePagesButton(Pair<Integer, Integer> pair) {
        if (mPagesBtn != null) {
            int pageIndex = pair.first;
            int resId = PagesView.getToolbarResIdByPageSize(pageIndex - 1);
            if (resId != -1) {
                mPagesBtn.setBaseDrawableWithResId(resId);
                Context context = getContext();
                if (context != null) {
                    String text = context.getString(R.string.zm_whiteboard_accessibility_tips_current_page_289013);
                    String format = String.format(text, pageIndex, pair.second);
                    mPagesBtn.setContentDescription(format);
                }
            }

        }
    }

    /**
     * Pen width reported by the engine only reaches the draw popup while that popup is on screen.
     */
    private void updatePenWidthUI(int penWidth) {
        ZMLog.i(TAG, "updatePenWidthUI %s", penWidth);
        if (mDrawPopWindow != null && mDrawPopWindow.isShowing()) {
            mDrawPopWindow.setPenThickness(penWidth);
        }
    }

    /**
     * Enabling each button follows its own flag, so undo and redo can differ.
     */
    private void updateRedoAndDoBtnStateUI(boolean isCanUndo, boolean isCanRedo) {
        if (mReDoButton != null) {
            mReDoButton.setEnabled(isCanRedo);
        }
        if (mUnDoBtn != null) {
            mUnDoBtn.setEnabled(isCanUndo);
        }
    }

    /**
     * Observers are registered here rather than in the constructor because the activity and view
     * model are looked up from the attached view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    /**
     * Drops rapid repeat clicks and does nothing without a context or an annotation instance. Each
     * button id is then routed to a menu or a direct tool change.
     */
    @Override
    public void onClick(View v) {
        if (v == null || ViewActivityUtil.isFastClick(v)) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.selectBtn) {
            showSelectorMenu(context, v);
        } else if (id == R.id.freenhandBtn) {
            showDrawMenu(context, v);
        } else if (id == R.id.shapeBtn) {
            showShapeMenu(context, v);
        } else if (id == R.id.lineBtn) {
            showLineMenu(context, v);
        } else if (id == R.id.textBtn) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_TEXTBOX.ordinal());
        } else if (id == R.id.stickyNoteBtn) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_STICKY_NOTE.ordinal());
        } else if (id == R.id.insertImageBtn) {
            // Inserting images is not handled; the button is hidden.
        } else if (id == R.id.eraserBtn) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_ERASER.ordinal());
        } else if (id == R.id.colorsBtn) {
            showColorMenu(context, v);
        } else if (id == R.id.undoBtn) {
            // Undo and redo first finish any open text or note edit, so the edit is committed
            // before the history step.
            toFinishEdit(true, true);
            instance.getAnnoUIControllerMgr().undo();

        } else if (id == R.id.redoBtn) {

            toFinishEdit(true, true);
            instance.getAnnoUIControllerMgr().redo();

        } else if (id == R.id.pagesBtn) {
            // Before opening the page list, a feedback clear timer is started and any open edit is
            // finished.
            instance.getFeedbackRenderEventSink().getAnnoRender().startFeedbackClearTimer(10);
            toFinishEdit(true, true);
            showPagesMenu(context, v);
        }

    }

    /**
     * Reacts only when the screen height differs from the stored value, which usually means a
     * rotation or a resize. It then re-runs refreshPrivilegeUI and closes the toolbar popups.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = getContext();
        if (context == null) {
            return;
        }

        int height = ViewActivityUtil.getScreenHeight(context);
        if (height == mDisplayHeight) {
            return;
        }

        mDisplayHeight = height;
        refreshPrivilegeUI();
        hideAllToolbarPopup();
    }

    /**
     * Removing all observers here pairs with the registration in onAttachedToWindow, so a view
     * that is re-attached does not keep observers from its earlier attachment.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }

    /**
     * Public entry that behaves like picking the picker tool: any open text or note edit is
     * finished before the tool is set.
     */
    public void switchToSelectMode() {
        onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
    }

}
