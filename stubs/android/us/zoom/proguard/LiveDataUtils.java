/*
 * Stand-in of the meeting SDK's LiveData helper, for building and running without the SDK: posts a
 * value (null when none is given) and clears a value in place.
 */
package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    public static <T> void postValue(MutableLiveData<T> liveData) {
        liveData.postValue(null);
    }

    public static <T> void postValue(MutableLiveData<T> liveData, T value) {
        liveData.postValue(value);
    }

    /** Sets null at once on the main thread, and posts it from any other thread. */
    public static <T> void reset(MutableLiveData<T> liveData) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            liveData.setValue(null);
        } else {
            liveData.postValue(null);
        }
    }
}
