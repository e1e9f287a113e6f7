/*
 * J09: the chat input bar's binding inflates zm_chat_input into its container and hands each of its
 * views out under its own name; a root that lacks them fails naming the first missing view.
 */
package us.zoom.proguard;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
public class ChatInputBindingTest {

    @Test
    public void inflatesIntoItsContainerAndNamesAMissingView() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        ChatInputBinding binding = ChatInputBinding.inflate(activity.getLayoutInflater(), container, true);
        assertSame(binding.getRoot(), container.getChildAt(0));
        assertSame(binding.getRoot(), binding.chatInputRoot);
        assertEquals(R.id.edtMessage, binding.edtMessage.getId());
        assertEquals(R.id.panelSendbtns, binding.panelSendButtons.getId());
        assertEquals(R.id.photoHorizentalRecycler, binding.photoRecycler.getId());
        assertEquals(R.id.txtCharatersLeft, binding.charactersLeftText.getId());
        assertEquals(R.id.view_voice_talk_record, binding.voiceTalkRecordView.getId());

        try {
            ChatInputBinding.bind(new LinearLayout(activity));
            fail("a root without the input views must not bind");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith(":id/btnEditMsgCancel"));
        }
    }
}
