/*
 * Stand-in of the meeting SDK's registry of meeting view models, for building and running without
 * the SDK. The meeting registers its view models per activity; without a meeting there are none.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

public final class ViewModelRegistry {

    private static final ViewModelRegistry sInstance = new ViewModelRegistry();

    private ViewModelRegistry() {
    }

    public static ViewModelRegistry getInstance() {
        return sInstance;
    }

    public Object getViewModel(FragmentActivity activity, String className) {
        return null;
    }
}
