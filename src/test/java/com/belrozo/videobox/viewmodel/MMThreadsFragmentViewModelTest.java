/*
 * J06: deleting a file of a third-party storage maps the storage's answer to the error the threads
 * view shows, and an outstanding OAuth link stops the next step and is handed to the view once.
 * Without a messenger session the storage answers "not sent" (-1).
 */
package com.belrozo.videobox.viewmodel;

import com.belrozo.videobox.viewmodel.MMFileStorageViewModel.Companion.CommonErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MMThreadsFragmentViewModelTest {

    @Test
    public void deleteAnswerSetsTheErrorAndAnOauthLinkHoldsTheUserBack() {
        MMThreadsFragmentViewModel model = new MMThreadsFragmentViewModel();

        model.deleteFile("session1", "node7");
        shadowOf(getMainLooper()).idle();
        assertEquals(CommonErrorType.UNKNOWN_ERROR, model.getErrorTypeData().getValue());
        assertNull(model.getOauthLinkData().getValue());
        assertTrue(model.validateInput());

        model.getOauthLinkSource().setValue("https://storage.example/oauth?node=node7");
        assertFalse(model.validateInput());
        shadowOf(getMainLooper()).idle();
        assertEquals("https://storage.example/oauth?node=node7", model.getResultState().getValue().getContentIfNotHandled());
        model.onCleared();
    }
}
