/*
 * Implements a text-styling menu bar that stays in sync with the bold, italic, underline,
 * alignment and color values held in a shared NoteConfigSaver. Taps on the icons write new values
 * into those MutableLiveData fields, and the observers registered by initObserver push each change
 * back into the icons. As a result, the bar and any other writer of the same config always
 * converge on the live data. Subclasses choose which color live data and which default color
 * apply. The owner must call initObserver to start syncing and removeAllObserver to stop it.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.NoteConfigSaver;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.AlignPopup;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public abstract class CommonTextMenuBar extends BaseMenuBar {

    /**
     * Shared with subclasses, which read their size and color live data from it. Every style
     * change in this bar goes through this object rather than being applied to the views directly.
     */
    protected final NoteConfigSaver configSaver;
    private ShapeIconView mIvBold;
    private ShapeIconView mIvItalic;
    private ShapeIconView mIvUnderLine;
    private ShapeIconView mIvAlign;

    private AlignPopup mAlignPopup;

    /**
     * Observers are kept in fields so that removeAllObserver can unregister exactly the instances
     * that initObserver registered.
     */
    private Observer mBoldObserver;
    private Observer mItalicObserver;
    private Observer mUnderLineObserver;
    private Observer mAlignObserver;
    private Observer mColorObserver;

    /**
     * Observers are not registered here; the bar shows nothing from the config until initObserver
     * is called. Subclass constructors run their own init after this one.
     */
    public CommonTextMenuBar(Context context, NoteConfigSaver configSaver) {
        super(context);
        this.configSaver = configSaver;
        init(context);
    }

    public abstract MutableLiveData getColorLiveData();

    public abstract int getDefaultColor();

    /**
     * A layout that lacks any of these ids is tolerated: that icon stays null, and every later use
     * checks it before touching it.
     */
    private void init(Context context) {
        View contentView = getContentView();
        mIvBold = contentView.findViewById(R.id.ivBold);
        mIvItalic = contentView.findViewById(R.id.ivItalic);
        mIvUnderLine = contentView.findViewById(R.id.ivUnderLine);
        mIvAlign = contentView.findViewById(R.id.ivAlign);
        if (mIvBold != null) {
            mIvBold.setOnClickListener(this);
        }

        if (mIvItalic != null) {
            mIvItalic.setOnClickListener(this);
        }
        if (mIvUnderLine != null) {
            mIvUnderLine.setOnClickListener(this);
        }
        if (mIvAlign != null) {
            mIvAlign.setOnClickListener(this);
        }
    }

    /**
     * An align value with no toolbar drawable (the lookup returns -1) is ignored, so neither the
     * icon nor the popup changes. The popup selection is only updated while the popup is visible.
     */
    private void setAlign(int align) {
        int toolbarResIdByAligh = AlignPopup.getToolbarResIdByAligh(align);
        if (toolbarResIdByAligh == -1) {
            return;
        }
        if (mIvAlign != null) {
            mIvAlign.setBaseDrawableWithResId(toolbarResIdByAligh);
        }
        if (mAlignPopup != null && mAlignPopup.isShowing()) {
            mAlignPopup.setSelectedValue(align);
        }
    }

    private void setBold(boolean isBold) {
        if (mIvBold != null) {
            mIvBold.setSelected(isBold);
        }
    }

    private void setItalic(boolean isItalic) {
        if (mIvItalic != null) {
            mIvItalic.setSelected(isItalic);
        }
    }

    private void setUnderline(boolean isUnderline) {
        if (mIvUnderLine != null) {
            mIvUnderLine.setSelected(isUnderline);
        }
    }

    /**
     * The popup is created once and reused, but the listener is reset on each show. A selection
     * stores the item's align value into the align live data, and the align observer then updates the
     * icon. The current align value is preselected if one has been set.
     */
    private void showAlignPopup(Context context, View anchorView) {
        if (mAlignPopup == null) {
            mAlignPopup = new AlignPopup(context);
        }
        mAlignPopup.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {

            @Override
            public void onPopupFuncSelect(int value, int show) {
                configSaver.mTextAlignLiveData.setValue(value);
            }
        });

        Integer value = configSaver.mTextAlignLiveData.getValue();
        if (value != null){
            mAlignPopup.setSelectedValue(value);
        }
        mAlignPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }

    /**
     * Reports the color the color popup should highlight. Example: on a NoteMenuBar whose
     * background-color live data has never been set, this returns COLOR_YELLOW.
     */
    @Override
    public int getColorPopupShowColor() {
        if (getColorLiveData().getValue() != null) {
            return (Integer) getColorLiveData().getValue();
        }
        return getDefaultColor();
    }

    /**
     * Each observer is created lazily and reused, so a second call hands the same instance to
     * observeForever and does not register it twice. LiveData delivers any value already set on
     * registration, so the icons match the config immediately.
     */
    public void initObserver() {
        if (mBoldObserver == null){
            mBoldObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    setBold(aBoolean);
                }
            };
        }
        configSaver.mNoteBoldLiveData.observeForever(mBoldObserver);

        if (mItalicObserver == null) {
            mItalicObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    setItalic(aBoolean);
                }
            };
        }
        configSaver.mNoteItalicLiveData.observeForever(mItalicObserver);

        if (mUnderLineObserver == null) {
            mUnderLineObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    setUnderline(aBoolean);
                }
            };
        }
        configSaver.mNoteUnderLineLiveData.observeForever(mUnderLineObserver);

        if (mAlignObserver == null) {
            mAlignObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer aInteger) {
                    setAlign(aInteger);
                }
            };
        }
        configSaver.mTextAlignLiveData.observeForever(mAlignObserver);

        if (mColorObserver == null) {
            mColorObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer color) {
                    // The explicit super call is required. Calling this class's setShowColor would
                    // write the color back into the live data and trigger this observer again.
                    CommonTextMenuBar.super.setShowColor(color);
                }
            };
        }
        getColorLiveData().observeForever(mColorObserver);
    }

    /**
     * The base handler runs only after the view and its context are known to be non-null.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context == null) {
            return;
        }
        super.onClick(v);
        Boolean value;
        if (v == mIvAlign) {
            showAlignPopup(context, mIvAlign);
        } else if (v == mIvBold) {
            // Style flags are toggled from their current value. Example: bold false becomes true,
            // and the bold observer then marks the icon selected. An unset (null) flag makes the
            // click do nothing.
            value = configSaver.mNoteBoldLiveData.getValue();
            if (value == null){
                return;
            }
            MutableLiveData<Boolean> liveData = configSaver.mNoteBoldLiveData;
            liveData.setValue(!value);
        } else if (v == mIvItalic) {
            value = configSaver.mNoteItalicLiveData.getValue();
            if (value == null){
                return;
            }
            MutableLiveData<Boolean> liveData = configSaver.mNoteItalicLiveData;
            liveData.setValue(!value);
        } else if (v == mIvUnderLine) {
            value = configSaver.mNoteUnderLineLiveData.getValue();
            if (value == null){
                return;
            }
            MutableLiveData<Boolean> liveData = configSaver.mNoteUnderLineLiveData;
            liveData.setValue(!value);
        }
    }

    /**
     * Writes to the live data instead of drawing directly, so the color observer applies the new
     * color.
     */
    @Override
    public void onColorPopupSelected(int bgColor) {
        getColorLiveData().setValue(bgColor);
    }

    /**
     * observeForever registrations are not tied to any lifecycle and stay active until they are
     * removed here. Calling this before initObserver is harmless because of the null checks.
     */
    public void removeAllObserver() {
        if (mBoldObserver != null) {
            configSaver.mNoteBoldLiveData.removeObserver(mBoldObserver);
        }
        if (mItalicObserver != null) {
            configSaver.mNoteItalicLiveData.removeObserver(mItalicObserver);
        }
        if (mUnderLineObserver != null) {
            configSaver.mNoteUnderLineLiveData.removeObserver(mUnderLineObserver);
        }
        if (mAlignObserver != null) {
            configSaver.mTextAlignLiveData.removeObserver(mAlignObserver);
        }
        if (mColorObserver != null) {
            getColorLiveData().removeObserver(mColorObserver);
        }
    }

    /**
     * Routes external color updates through the live data. The display itself changes only through
     * the color observer, so nothing is shown until initObserver has run.
     */
    @Override
    public void setShowColor(int color) {
        getColorLiveData().setValue(color);
    }
}
