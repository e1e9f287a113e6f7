/*
 * Stand-in of the meeting SDK's base fragment of meeting screens, for building and running without
 * the SDK. It calls initLiveData and registerUIs once its view exists and unRegisterUIs when the
 * view goes, and reports resume and pause as onRealResume and onRealPause. Meeting UI commands are
 * observed through mBaseAddOrRemoveConfLiveDataImpl.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Map;

public abstract class BaseConfFragment extends Fragment {

    protected final AddOrRemoveConfLiveDataImpl mBaseAddOrRemoveConfLiveDataImpl =
            new AddOrRemoveConfLiveDataImpl();

    public abstract String getTAG();

    public abstract void initLiveData();

    public abstract void registerUIs();

    public abstract void unRegisterUIs();

    public void onRealResume() {
    }

    public void onRealPause() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLiveData();
        registerUIs();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRealResume();
    }

    @Override
    public void onPause() {
        onRealPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        unRegisterUIs();
        super.onDestroyView();
    }

    /**
     * Observes the meeting's UI command live data of an activity. The running meeting provides
     * that live data; without a meeting there is none, and no observer is added.
     */
    public static class AddOrRemoveConfLiveDataImpl {

        @SuppressWarnings("rawtypes")
        public void addConfUICmdLiveData(FragmentActivity activity, LifecycleOwner owner,
                                         Map<ZmConfUICmdType, Observer> observers) {
        }
    }
}
