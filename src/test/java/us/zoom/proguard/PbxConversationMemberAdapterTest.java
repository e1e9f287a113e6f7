/*
 * J10: the members of a PBX SMS conversation show as rows: a member the conversation was forwarded
 * for shows "<name> (You)" over the number, another shows its name over the typed number; only the
 * last row drops its divider, and a tap reports the row.
 */
package us.zoom.proguard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertEquals;

/**
 * Gives a vertical list two contacts, lays it out by hand, then reads each bound row's texts and
 * the visibility of its placeholders and divider before clicking the last row. With only two
 * members, row 0 is the first and row 1 is the last, so both edge cases of the divider rule are
 * checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PbxConversationMemberAdapterTest {

    /**
     * Fails with a cast or null error if the row has no TextView under that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowMembersAndReportTaps() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // A one-element array lets the lambda write the tapped position; -1 means no tap has come
        // in.
        int[] tapped = {-1};
        list.setAdapter(new PbxConversationMemberAdapter(activity, Arrays.asList(
                new PBXMessageContact("Sara", "Sara Khan", "+92 300 1234567", "Mobile", "Ali", null, true),
                new PBXMessageContact("Front desk", "Front desk", "1001", "Work", null, null, false)),
                (view, position) -> tapped[0] = position));
        // Layout is forced at a fixed 1080 by 1920 so that both rows are bound before they are
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first contact's fifth argument fills the formatted (You) string, and its number is
        // shown below it unchanged.
        assertEquals(activity.getString(R.string.zm_pbx_you_100064, "Ali"), text(first, R.id.txtScreenName));
        assertEquals("+92 300 1234567", text(first, R.id.txtCustomMessage));
        assertEquals(View.VISIBLE, first.findViewById(R.id.first_item_placeholder).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bottom_divider).getVisibility());

        View last = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Front desk", text(last, R.id.txtScreenName));
        // The second contact's fourth and third arguments make the line: type, a colon, then the
        // number.
        assertEquals("Work: 1001", text(last, R.id.txtCustomMessage));
        assertEquals(View.GONE, last.findViewById(R.id.bottom_divider).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.last_item_placeholder).getVisibility());

        // Clicking the row's item view reports adapter position 1 to the listener.
        last.performClick();
        assertEquals(1, tapped[0]);
    }
}
