/*
 * J15: the whiteboard toolbar follows what the engine reports: without a user allowed to edit only
 * the pages button is left, the current tool is the one highlighted (with the color button
 * disabled for tools without color), undo and redo follow the history, and the toolbar window can
 * be hidden.
 */
package com.belrozo.annotate.whiteboard;

import android.util.Pair;
import android.view.View;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZmCloudWhiteBoardToolbarTest {

    @Test
    public void toolbarFollowsTheEngineState() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZmCloudWhiteBoardToolbar toolbar = new ZmCloudWhiteBoardToolbar(activity);
        // The toolbar is attached to the resumed activity, so the live data it observes delivers
        // values to it at once.
        activity.setContentView(toolbar);
        ZmAnnoViewModel engine = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);

        // No user allowed to edit has been reported, so drawing tools and undo start hidden while
        // the pages button stays.
        assertEquals(View.GONE, toolbar.findViewById(R.id.freenhandBtn).getVisibility());
        assertEquals(View.GONE, toolbar.findViewById(R.id.undoBtn).getVisibility());
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.pagesBtn).getVisibility());

        // The eraser has no color, so selecting it shows the disabled color button.
        engine.<AnnoToolType>getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool).setValue(AnnoToolType.ANNO_TOOL_TYPE_ERASER);
        assertTrue(toolbar.findViewById(R.id.eraserBtn).isSelected());
        assertFalse(toolbar.findViewById(R.id.freenhandBtn).isSelected());
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.colorDisableBtn).getVisibility());

        // The pen is drawn by the freehand button. Picking it moves the selection off the eraser
        // and hides the disabled color button.
        engine.<AnnoToolType>getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool).setValue(AnnoToolType.ANNO_TOOL_TYPE_PEN);
        assertTrue(toolbar.findViewById(R.id.freenhandBtn).isSelected());
        assertFalse(toolbar.findViewById(R.id.eraserBtn).isSelected());
        assertEquals(View.GONE, toolbar.findViewById(R.id.colorDisableBtn).getVisibility());

        // The pair's first value drives undo and its second drives redo: true enables undo, false
        // disables redo.
        engine.<Pair<Boolean, Boolean>>getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateUndoRedoStatus).setValue(new Pair<>(true, false));
        assertTrue(toolbar.findViewById(R.id.undoBtn).isEnabled());
        assertFalse(toolbar.findViewById(R.id.redoBtn).isEnabled());

        // Window number 2 is the toolbar's own.
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewHideWnd).setValue(2);
        assertEquals(View.GONE, toolbar.getVisibility());
    }
}
