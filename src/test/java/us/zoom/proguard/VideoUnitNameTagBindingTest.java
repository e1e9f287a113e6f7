/*
 * J11: the video tile's name tag binding inflates zm_layout_video_unit_name_tag into the tile and
 * hands out its indicator and the name, pronouns and job title texts; a root that lacks them fails
 * naming the first missing view.
 */
package us.zoom.proguard;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class VideoUnitNameTagBindingTest {

    @Test
    public void inflatesIntoTheTileAndNamesAMissingView() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        FrameLayout tile = new FrameLayout(activity);

        VideoUnitNameTagBinding binding = VideoUnitNameTagBinding.inflate(activity.getLayoutInflater(), tile, true);
        assertSame(binding.getRoot(), tile.getChildAt(0));
        assertEquals(R.id.indicator, binding.indicator.getId());
        assertEquals(R.id.txtName, binding.nameText.getId());
        assertEquals(R.id.txtPronouns, binding.pronounsText.getId());
        assertEquals(R.id.txtJobTitle, binding.jobTitleText.getId());

        try {
            VideoUnitNameTagBinding.bind(new ConstraintLayout(activity));
            fail("a root without the name tag views must not bind");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(":id/indicator"));
        }
    }
}
