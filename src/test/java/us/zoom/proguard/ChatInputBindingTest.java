/*
 * J09: the chat input bar's binding fails on a root that lacks its views, naming the first missing
 * view.
 */
package us.zoom.proguard;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ChatInputBindingTest {

    @Test
    public void namesAMissingView() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        try {
            ChatInputBinding.bind(new LinearLayout(activity));
            fail("a root without the input views must not bind");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(":id/btnEditMsgCancel"));
        }
    }
}
