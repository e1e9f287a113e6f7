/*
 * Extends the common text menu bar with a font-size control and binds the color button to the
 * text-color live data. A tap on the size label opens a size popup, and the popup writes the
 * chosen size into the shared text-size live data. An extra observer registered in initObserver
 * copies that value back onto the label and the open popup. The sizes come from a fixed table, and
 * both the label and the popup match against that table's show values.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.NoteConfigSaver;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuTextSizePopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class TextMenuBar extends CommonTextMenuBar {

    /**
     * Preselected in the size popup when no text size has been set yet.
     */
    public static final int DEFAULT_TEXT_SIZE_SHOW = 16;
    public static final int DEFAULT_COLOR = 0xFF252A30;
    private TextView mTvSize;

    public TextMenuBar(Context context, NoteConfigSaver configSaver) {
        super(context, configSaver);
        init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_text_menu;
    }

    /**
     * Runs after CommonTextMenuBar's init, so the size label is wired in addition to the style
     * icons.
     */
    private void init(Context context) {
        View contentView = getContentView();
        mTvSize = contentView.findViewById(R.id.tvSize);
        if (mTvSize != null) {
            mTvSize.setOnClickListener(this);
        }
    }

    /**
     * Only sizes present in the table are displayed. Example: an observed value of 20 matches no
     * entry, so the method returns and the label keeps its previous text.
     */
    private void setTextSize(int showSize) {
        List<MenuTextSizePopup.SizePopupModel> sizeList = getSizeList();
        MenuTextSizePopup.SizePopupModel sizePopupModel = null;
        for (MenuTextSizePopup.SizePopupModel model : sizeList) {
            if (model.getShow() == showSize) {
                sizePopupModel = model;
                break;
            }
        }
        if (sizePopupModel == null) {
            return;
        }
        if (mTvSize != null) {
            mTvSize.setText(String.valueOf(sizePopupModel.getShow()));
        }
        if (mTextSizePopop != null && mTextSizePopop.isShowing()) {
            mTextSizePopop.setSelectedValue(sizePopupModel.getShow());
        }
    }

    private MenuTextSizePopup mTextSizePopop;

    /**
     * The popup, its data and its listener are created only once. The listener stores the item's
     * shown size, not its engine value, into the text-size live data, and the size observer then updates the
     * label. The anchor's top position is passed along as the height for bottom placement.
     */
    private void showTextSizePopup(Context context, View anchorView) {
        if (mTextSizePopop == null) {
            mTextSizePopop = new MenuTextSizePopup(context);
            mTextSizePopop.setData(getSizeList());
            mTextSizePopop.setListener(new MenuTextSizePopup.OnPopupFuncSelectedListener() {
                @Override
                public void onPopupFuncSelect(int value, int show) {
                    configSaver.mTextSizeLiveData.setValue(show);
                }
            });
        }

        Integer value = configSaver.mTextSizeLiveData.getValue();
        if (value == null) {
            value = DEFAULT_TEXT_SIZE_SHOW;
        }
        mTextSizePopop.setSelectedValue(value);
        int height = anchorView.getTop();
        PopupShowUtils.showBottomPopup(mTextSizePopop, context, anchorView, height, showLocX, showLocY);
    }

    /**
     * Each row is handed to SizePopupModel as its two constructor arguments, in row order. getShow
     * values from this table are the only sizes setTextSize accepts.
     */
    private static final int[][] mTextSizes = {
            {33, 12},
            {44, 16},
            {66, 24},
            {99, 36},
            {132, 48},
    };

    /**
     * Builds new model objects on every call. The popup's data is taken from the first call, and
     * setTextSize looks up a fresh copy each time.
     */
    public static List<MenuTextSizePopup.SizePopupModel> getSizeList() {
        List<MenuTextSizePopup.SizePopupModel> list = new ArrayList<>();
        for (int[] textSize : mTextSizes) {
            MenuTextSizePopup.SizePopupModel model = new MenuTextSizePopup.SizePopupModel(textSize[0], textSize[1]);
            list.add(model);
        }
        return list;
    }

    @Override
    public int getColorPopupSpanCount() {
        return 4;
    }

    @Override
    public List<CommonPopupModel> getColorLists() {
        List<CommonPopupModel> list = new ArrayList<>();
        // Text colors come from CommonSimpleMenuBar's shared palette rather than from a table in
        // this class.
        for (int[] colorList : CommonSimpleMenuBar.sColorList) {
            CommonPopupModel model = new CommonPopupModel(colorList[0], colorList[1], colorList[2]);
            list.add(model);
        }
        return list;
    }

    @Override
    public int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    private Observer mSizeObserver;

    /**
     * Registers the size observer in addition to the style and color observers. As with those,
     * reusing the same instance keeps repeat calls from adding a second registration.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        if (mSizeObserver == null) {
            mSizeObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer showSize) {
                    setTextSize(showSize);
                }
            };
        }
        configSaver.mTextSizeLiveData.observeForever(mSizeObserver);
    }

    @Override
    public void onClick(View v) {
        // The parent call runs first and does its own null checks. This class then repeats them
        // before using the context.
        super.onClick(v);
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context == null) {
            return;
        }
        if (v == mTvSize) {
            showTextSizePopup(context, mTvSize);
        }
    }

    @Override
    public void removeAllObserver() {
        // Without this override, the size observer registered by initObserver would remain
        // registered forever.
        super.removeAllObserver();
        if (mSizeObserver != null) {
            configSaver.mTextSizeLiveData.removeObserver(mSizeObserver);
        }
    }

    @Override
    public MutableLiveData getColorLiveData() {
        // Text color is kept separately from the note background color that NoteMenuBar binds.
        return configSaver.mTextColorLiveData;
    }
}
