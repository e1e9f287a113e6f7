/*
 * Stand-in of the meeting SDK's deep-link screen router, for building and running without the SDK:
 * it opens the SDK's chat screens for the view model's actions, and those screens are not here, so
 * setting it up does nothing.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.deeplink.DeepLinkViewModel;

public final class DeepLinkViewModelHelper {

    private DeepLinkViewModelHelper() {
    }

    public static void setup(Context context, DeepLinkViewModel viewModel, LifecycleOwner owner, FragmentManager fragmentManager, String sessionId, Runnable onClose) {
    }
}
