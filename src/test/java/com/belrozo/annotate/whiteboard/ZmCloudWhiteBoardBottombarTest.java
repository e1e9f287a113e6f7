/*
 * J17: the zoom bar shows the scale the engine reports as a percentage, and on a tablet it is shown
 * and hidden with the engine's scale window.
 */
package com.belrozo.annotate.whiteboard;

import android.view.View;
import android.widget.TextView;

import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;

/**
 * The wide landscape qualifiers give the tablet case, in which the bar answers to the engine's
 * show and hide window events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ZmCloudWhiteBoardBottombarTest {

    @Test
    public void zoomBarFollowsTheEngineScale() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZmCloudWhiteBoardBottombar bar = new ZmCloudWhiteBoardBottombar(activity);
        activity.setContentView(bar);
        // The test sets values on the same view model the bar observes, so each change reaches the
        // bar.
        ZmAnnoViewModel engine = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);
        TextView percentage = bar.findViewById(R.id.percentage);
        assertEquals("100%", percentage.getText().toString());

        // setValue on the main thread delivers at once to active observers, so the text can be
        // checked without idling the looper.
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateScaleFactor).setValue(150);
        assertEquals("150%", percentage.getText().toString());

        // Window number 3 addresses this bar; the top bar uses 1 and the toolbar 2 in these tests.
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewHideWnd).setValue(3);
        assertEquals(View.GONE, bar.getVisibility());
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewShowWnd).setValue(3);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
