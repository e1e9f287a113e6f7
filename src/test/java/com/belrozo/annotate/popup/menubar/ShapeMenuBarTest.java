/*
 * J19: the shape menu bar shows the selected shape's fill mode, and a tap on another fill icon
 * makes it the one selected.
 */
package com.belrozo.annotate.popup.menubar;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShapeMenuBarTest {

    @Test
    public void fillModeTapSelectsOnlyThatIcon() {
        ZMActivity activity = Robolectric.buildActivity(ZMActivity.class).setup().get();
        // The bar is built without being shown; its content view already holds the three fill
        // icons.
        ShapeMenuBar bar = new ShapeMenuBar(activity);
        View content = bar.getContentView();
        View outline = content.findViewById(R.id.ivOutline);
        View semiFilled = content.findViewById(R.id.ivSemiFilled);
        View filled = content.findViewById(R.id.ivFilled);

        // setFillMode selects the icon directly, with no click.
        bar.setFillMode(ShapeMenuBar.OUTLINE);
        assertTrue(outline.isSelected());
        assertFalse(semiFilled.isSelected());

        // After the click exactly one of the three icons is selected: the old choice is cleared
        // along with the untouched filled icon.
        semiFilled.performClick();
        assertTrue(semiFilled.isSelected());
        assertFalse(outline.isSelected());
        assertFalse(filled.isSelected());
    }
}
