/*
 * J18: the text and sticky-note style bars work through the style the box and the bar share: a tap
 * on bold toggles it there and the icon follows, a size picked in the size popup shows on the bar,
 * and the note bar's color is the note background, yellow until one is chosen.
 */
package com.belrozo.annotate.popup.menubar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrozo.annotate.NoteConfigSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextMenuBarTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if there is none. contentEquals compares any CharSequence, styled text included.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void stylesGoThroughTheSharedConfig() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        NoteConfigSaver config = new NoteConfigSaver();
        // Bold starts at a known false, so the tap below must turn it to TRUE.
        config.mNoteBoldLiveData.setValue(false);
        TextMenuBar textBar = new TextMenuBar(activity, config);
        // The bar follows the shared config only after its observers are attached.
        // removeAllObserver later detaches them.
        textBar.initObserver();
        textBar.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 300);
        // Idling runs the work that showing the popup posts to the main looper, before the icons
        // are tapped.
        shadowOf(getMainLooper()).idle();
        View content = textBar.getContentView();

        content.findViewById(R.id.ivBold).performClick();
        assertEquals(Boolean.TRUE, config.mNoteBoldLiveData.getValue());
        assertTrue(content.findViewById(R.id.ivBold).isSelected());

        content.findViewById(R.id.tvSize).performClick();
        // The tap on the size label opened this popup, which is the latest one the application
        // shadow recorded.
        PopupWindow sizePopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(sizePopup.getContentView(), "24").performClick();
        assertEquals(Integer.valueOf(24), config.mTextSizeLiveData.getValue());
        // The label changes only because the bar observes mTextSizeLiveData, which the popup
        // wrote.
        assertEquals("24", ((TextView) content.findViewById(R.id.tvSize)).getText().toString());
        // The note bar below uses the same config, so the text bar stops observing it first.
        textBar.removeAllObserver();

        NoteMenuBar noteBar = new NoteMenuBar(activity, config);
        // No background color has been set yet, so the note bar reports yellow.
        assertEquals(NoteMenuBar.COLOR_YELLOW, noteBar.getColorPopupShowColor());
        noteBar.setShowColor(NoteMenuBar.COLOR_BLUE);
        assertEquals(Integer.valueOf(NoteMenuBar.COLOR_BLUE), config.mBgColorLiveData.getValue());
        // Choosing a note color writes only the background; the text color stays unset.
        assertNull(config.mTextColorLiveData.getValue());
    }
}
