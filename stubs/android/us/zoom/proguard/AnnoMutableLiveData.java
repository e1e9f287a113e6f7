/*
 * Stand-in of the meeting SDK's whiteboard live data, for building and running without the SDK:
 * a MutableLiveData whose value may also be set from a worker thread (it is then posted to the
 * main thread).
 */
package us.zoom.proguard;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class AnnoMutableLiveData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
