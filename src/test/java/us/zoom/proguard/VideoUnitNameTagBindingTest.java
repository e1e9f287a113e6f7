/*
 * J11: the video tile's name tag binding fails on a root that lacks its views, naming the first
 * missing view.
 */
package us.zoom.proguard;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class VideoUnitNameTagBindingTest {

    @Test
    public void namesAMissingView() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        try {
            VideoUnitNameTagBinding.bind(new ConstraintLayout(activity));
            fail("a root without the name tag views must not bind");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(":id/indicator"));
        }
    }
}
