/*
 * J08: chat-app previews attached before sending show as cards in the strip; a batch over the
 * preview limit is refused with the limit toast, and a card's delete button removes it and tells
 * the listener its place.
 */
package com.belrozo.videobox.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.proguard.ChatPreviewClickListener;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;

/**
 * Builds a real adapter inside a set-up activity, feeds it previews through both add paths, then
 * lays the strip out by hand to read a bound card and click its delete button. The checks run in a
 * fixed order, each on the state the step before it left: the adapter's count, the latest toast,
 * the indexes the listener recorded, and the previews the adapter rebuilds.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipartFilesAdapterTest {

    /**
     * The title doubles as the preview id, so each preview is distinct, while the app and channel
     * ids are the same for all of them.
     */
    private static ZMsgProtos.ChatAppMessagePreview preview(String title, String description) {
        return ZMsgProtos.ChatAppMessagePreview.newBuilder().setZoomappId("app1").setPreviewId(title)
                .setTitle(title).setDescription(description).setChannelId("ch1").build();
    }

    @Test
    public void chatPreviewsAreCappedShownAndDeleted() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        RecyclerView strip = new RecyclerView(activity);
        activity.setContentView(strip);
        MultipartFilesAdapter adapter = new MultipartFilesAdapter(activity, strip, 10, 2);
        adapter.setRecyclerView(strip);
        List<Integer> deleted = new ArrayList<>();
        // Records only the index the adapter passes on a delete; the view and the item are
        // ignored.
        ChatPreviewClickListener listener = (view, item, index) -> deleted.add(index);

        adapter.addChatAppPreviews(Arrays.asList(preview("Quiz 1", "Due Monday"), preview("Quiz 2", "Due Friday")), false, listener);
        // Two cards are already held, so this third one is refused: the count stays 2 and the
        // toast is the plural string for 2, the same number as the constructor's last argument.
        adapter.addChatAppPreview(preview("Quiz 3", "Due Sunday"), false, listener);
        assertEquals(2, adapter.getItemCount());
        assertEquals(activity.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, 2, 2),
                ShadowToast.getTextOfLatestToast());

        adapter.notifyDataSetChanged();
        // Measures and lays out at a fixed 1080 by 400 so the strip binds its holders, because
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 400);
        View second = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Quiz 2", ((TextView) second.findViewById(R.id.chatMsgtitle)).getText().toString());
        assertEquals("Due Friday", ((TextView) second.findViewById(R.id.chatMsgDes)).getText().toString());

        second.findViewById(R.id.iv_delete).performClick();
        // The listener receives position 1 of the card that was clicked, and afterwards only the
        // first preview is left.
        assertEquals(Arrays.asList(1), deleted);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Quiz 1", adapter.buildChatAppMessagePreviews().get(0).getTitle());
    }
}
