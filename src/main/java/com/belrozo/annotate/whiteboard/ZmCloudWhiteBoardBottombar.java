/*
 * A whiteboard bottom bar with zoom-out, zoom-in and percentage controls that reflects and drives
 * the annotation scale. Construction inflates the layout, wires the three click targets and shows
 * 100%. Attaching to a window subscribes to show, hide and scale live data from the activity's
 * view model, and detaching releases those observers. Each click first signals the
 * finish-text-note-edit live data and then asks the annotation UI controller to zoom out, zoom in
 * or reset the scale. Scale updates rewrite the percentage label, and show or hide events for
 * window type 3 toggle the bar's visibility.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.proguard.AnnoMutableLiveData;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmCloudWhiteBoardBottombar extends ConstraintLayout
        implements View.OnClickListener {

    @Nullable
    protected ZmAnnoViewModel mViewModel;
    /**
     * The same manager adds the observers on attach and uninitialises its live data on detach, so
     * both steps must go through this one instance.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private TextView tvPercentage;

    public ZmCloudWhiteBoardBottombar(@NonNull Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs once per instance whichever
     * constructor the layout inflater picks.
     */
    public ZmCloudWhiteBoardBottombar(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * mViewModel stays null when the host activity is not a ZMActivity; observer registration then
     * returns early and the bar never reacts to live data.
     */
    private void initViewModel() {
        FragmentActivity activity = ViewActivityUtil.getActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);
        }
    }

    private void initView(Context ctx) {
        if (ctx == null) {
            return;
        }
        View.inflate(ctx, R.layout.zm_whiteboard_bottombar, this);
        setBackground(ContextCompat.getDrawable(
                ctx,
                R.drawable.zm_whiteboard_common_toolbar_bg));
        initViewModel();

        View v = findViewById(R.id.zoomout);
        if (v != null) {
            v.setOnClickListener(this);
        }

        v = findViewById(R.id.zoomin);
        if (v != null) {
            v.setOnClickListener(this);
        }

        tvPercentage = findViewById(R.id.percentage);
        if (tvPercentage != null) {
            tvPercentage.setOnClickListener(this);
        }

        // The label reads "100%" until the first scale-factor update arrives.
        updateScale(100);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach registers a new observer set; onDetachedFromWindow releases it, so the two
        // callbacks must stay paired to avoid duplicate observers after re-attaching.
        reigisterViewModel();
    }

    private void reigisterViewModel() {
        FragmentActivity activity = ViewActivityUtil.getActivity(this);
        if (activity == null) {
            return;
        }
        ZmAnnoViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Observers are keyed by live data type. The show and hide observers ignore null values
        // and every window type other than 3.
        HashMap<ZmAnnoLiveDataType, Observer> observerHashMap = new HashMap<>();
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer wndType) {
                if (wndType == null) {
                    return;
                }
                if (wndType.equals(3)) {
                    onShowHideScaleMenu(true);
                }
            }
        });
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer wndType) {
                if (wndType == null) {
                    return;
                }
                if (wndType.equals(3)) {
                    onShowHideScaleMenu(false);
                }
            }
        });
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor, new Observer<Integer>() {
            @Override
            public void onChanged(Integer scale) {
                if (scale == null) {
                    return;
                }
                onUpdateScaleFactor(scale);
            }
        });
        // Observers are bound to the activity and to the view model resolved during construction,
        // not one looked up again here.
        mLiveDataImpl.addObservers(activity, activity, viewModel, true, observerHashMap);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // The manager instance may be null; the click then still signals finish-edit but performs
        // no zoom.
        ZmAnnotationInstance annotation = ZmAnnotationMgr.getInstance();
        int viewId = v.getId();
        if (viewId == R.id.zoomout) {
            toFinishEdit();
            if (annotation != null) {
                annotation.getAnnoUIControllerMgr().zoomOut();
            }
        } else if (viewId == R.id.zoomin) {
            toFinishEdit();
            if (annotation != null) {
                annotation.getAnnoUIControllerMgr().zoomIn();
            }
        } else if (viewId == R.id.percentage) {
            toFinishEdit();
            if (annotation != null) {
                annotation.getAnnoUIControllerMgr().resetScale();
            }
        }
    }

    /**
     * Uses AnnoUtil's view model rather than mViewModel, so the signal is still sent when the host
     * is not a ZMActivity. Both the view model and its live data are null-checked before a (true,
     * true) pair is set.
     */
    private void toFinishEdit() {
        ZmAnnoViewModel viewModel = AnnoUtil.getViewModel();
        if (viewModel != null) {
            AnnoMutableLiveData liveData =
                    viewModel.getAnnoNewFinishTextNoteEdit();
            if (liveData != null) {
                liveData.setValue(new Pair<>(true, true));
            }
        }
    }

    private void onShowHideScaleMenu(boolean showScaleMenu) {
        Context ctx = getContext();
        if (ctx != null) {
            // Both show and hide events come through here; a show event on a non-tablet context
            // still yields GONE, so the bar only ever appears on tablets.
            setVisibility(showScaleMenu && AnnoUtil.isTablet(ctx) ? VISIBLE : GONE);
        }
    }

    private void onUpdateScaleFactor(int scale) {
        updateScale(scale);
    }

    private void updateScale(int scale) {
        if (tvPercentage != null) {
            // The "%%" is a literal percent sign; a scale of 125 gives "125%". Null label views
            // are skipped, as when the layout lacks the percentage id.
            tvPercentage.setText(String.format("%s%%", scale));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }
}
