/*
 * J16: the whiteboard top bar names an untitled board, shows the title and the cloud-saving state
 * once loaded on a tablet, tells the saving state and a failed move to trash by toast, and hides
 * with its window; the rename dialog starts from the current name.
 */
package com.belrozo.annotate.whiteboard;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ZmCloudWhiteBoardTopbarTest {

    @Test
    public void topBarFollowsTheDocumentState() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZmCloudWhiteBoardTopbar topbar = new ZmCloudWhiteBoardTopbar(activity);
        activity.setContentView(topbar);
        ZmAnnoViewModel engine = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);

        // An empty title makes the bar show the default board name.
        engine.<String>getLiveData(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated).setValue("");
        // The loading pair with false ends loading. Only then do the title and the cloud-saving
        // icon become visible.
        engine.<Pair<Boolean, Integer>>getLiveData(ZmAnnoLiveDataType.AnnoNewDoLoading).setValue(new Pair<>(false, 0));
        TextView title = topbar.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.zm_dashboard_create_default_name_296308), title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        View cloudSaving = topbar.findViewById(R.id.ivCloudSaving);
        assertEquals(View.VISIBLE, cloudSaving.getVisibility());
        String notSaved = activity.getString(R.string.zm_whiteboad_cloud_saving_no_saved);
        // Nothing has been saved yet, so the icon's content description gives the not-saved state.
        assertEquals(notSaved, cloudSaving.getContentDescription().toString());

        // A tap toasts the same saving-state text that the content description holds.
        cloudSaving.performClick();
        assertEquals(notSaved, ShadowToast.getTextOfLatestToast());
        // A delete response of 2 yields the move-to-trash timeout toast.
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewOnAsyncRespondDeleteWhiteboard).setValue(2);
        assertEquals(activity.getString(R.string.zm_whiteboard_more_actions_move_to_trash_timeout_385207), ShadowToast.getTextOfLatestToast());

        // Window number 1 is the top bar's own.
        engine.<Integer>getLiveData(ZmAnnoLiveDataType.AnnoNewHideWnd).setValue(1);
        assertEquals(View.GONE, topbar.getVisibility());
    }

    @Test
    public void renameDialogStartsFromTheCurrentName() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        ZmWhiteBoardRenameDialog.showDialog(activity.getSupportFragmentManager(), "Algebra notes");
        // The rename dialog is tagged with its class name, so it can be found right after
        // showDialog.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ZmWhiteBoardRenameDialog.class.getName());
        EditText name = dialog.getDialog().findViewById(R.id.edtWbName);
        assertEquals("Algebra notes", name.getText().toString());
    }
}
