/*
 * Stand-in of the meeting SDK's whiteboard live data registrar, for building and running without
 * the SDK. It finds the activity's ZmAnnoViewModel and observes its live data with the observers
 * a view hands in, keyed by type, until unInitLiveDatas removes them again.
 */
package com.belrozo.annotate.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZmAnnoLiveDataMgr {

    private final List<Pair> mRegistered = new ArrayList<>();

    public static ZmAnnoViewModel getAnnoViewModel(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        return new ViewModelProvider(activity).get(ZmAnnoViewModel.class);
    }

    /**
     * With lifecycleBound the observers follow the owner's lifecycle; otherwise they observe
     * until unInitLiveDatas.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addObservers(FragmentActivity activity, LifecycleOwner owner, ZmAnnoViewModel viewModel,
                             boolean lifecycleBound, Map<ZmAnnoLiveDataType, Observer> observers) {
        if (activity == null || owner == null || viewModel == null || observers == null) {
            return;
        }
        for (Map.Entry<ZmAnnoLiveDataType, Observer> entry : observers.entrySet()) {
            LiveData liveData = viewModel.getLiveData(entry.getKey());
            Observer observer = entry.getValue();
            if (liveData == null || observer == null) {
                continue;
            }
            if (lifecycleBound) {
                liveData.observe(owner, observer);
            } else {
                liveData.observeForever(observer);
            }
            mRegistered.add(new Pair(liveData, observer));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void unInitLiveDatas() {
        for (Pair pair : mRegistered) {
            pair.liveData.removeObserver(pair.observer);
        }
        mRegistered.clear();
    }

    @SuppressWarnings("rawtypes")
    private static final class Pair {
        final LiveData liveData;
        final Observer observer;

        Pair(LiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }
    }
}
