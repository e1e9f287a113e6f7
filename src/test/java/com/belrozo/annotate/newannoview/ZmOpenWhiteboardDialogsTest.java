/*
 * J21: a failed whiteboard open shows the connection error with the engine's last error code and
 * offers Retry, plus Cancel when a document was being opened (status 4) but not when it was being
 * closed (status 6); a banned open shows the error with OK alone. Each answer closes its dialog.
 */
package com.belrozo.annotate.newannoview;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZmOpenWhiteboardDialogsTest {

    /**
     * Throws if no fragment has the tag, so call it only after the dialog was shown.
     */
    private static AlertDialog shown(FragmentManager manager, String tag) {
        return (AlertDialog) ((DialogFragment) manager.findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void failAndBanDialogsOfferTheirAnswers() {
        // The activity is driven through setup(), so its fragment manager can commit the dialog
        // fragments shown below.
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();

        ZmOpenWhiteboardFailDialog.showDialog(activity, "doc1", 4);
        AlertDialog reopen = shown(manager, ZmOpenWhiteboardFailDialog.TAG_NAME);
        // The message formats the engine's last error code, which is 0 here because nothing has
        // set one in this test.
        assertEquals(activity.getString(R.string.zm_dashboard_connection_error_content_single_code_296308, "0"),
                ((TextView) reopen.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.zm_btn_retry), reopen.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.VISIBLE, reopen.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        reopen.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal is committed through the main looper. Idling it lets the fragment be removed
        // before the check below.
        shadowOf(getMainLooper()).idle();
        assertNull(manager.findFragmentByTag(ZmOpenWhiteboardFailDialog.TAG_NAME));

        ZmOpenWhiteboardFailDialog.showDialog(activity, null, 6);
        AlertDialog close = shown(manager, ZmOpenWhiteboardFailDialog.TAG_NAME);
        assertEquals(View.GONE, close.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The Retry tap has already closed the dialog, so there is nothing left to dismiss and the
        // call returns false.
        assertFalse(ZmOpenWhiteboardFailDialog.dismissDialog(activity));

        ZmOpenWhiteboardBanDialog.showDialog(activity);
        // The ban dialog is tagged with its class name rather than a TAG_NAME constant.
        String banTag = ZmOpenWhiteboardBanDialog.class.getName();
        AlertDialog ban = shown(manager, banTag);
        assertEquals(activity.getString(R.string.zm_dashboard_connection_error_content_single_296308),
                ((TextView) ban.findViewById(android.R.id.message)).getText().toString());
        // The positive button is hidden, so OK on the negative button is the only answer.
        assertEquals(View.GONE, ban.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(activity.getString(R.string.zm_btn_ok), ban.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ban.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(manager.findFragmentByTag(banTag));
    }
}
