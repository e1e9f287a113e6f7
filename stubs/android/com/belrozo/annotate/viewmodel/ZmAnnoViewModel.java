/*
 * Stand-in of the meeting SDK's whiteboard view model, for building and running without the SDK.
 * It holds one live data per ZmAnnoLiveDataType, which the engine posts to and the whiteboard
 * views also use among themselves, and the collaborator data. Its requests go to the engine; with
 * no document open nothing answers them.
 */
package com.belrozo.annotate.viewmodel;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.belrozo.annotate.data.ZmAnnoUserData;

import java.util.EnumMap;

import us.zoom.proguard.AnnoMutableLiveData;

public class ZmAnnoViewModel extends ViewModel {

    private final EnumMap<ZmAnnoLiveDataType, AnnoMutableLiveData<?>> mLiveDatas =
            new EnumMap<>(ZmAnnoLiveDataType.class);
    private final ZmAnnoUserData mAnnoUserData = new ZmAnnoUserData();

    public ZmAnnoViewModel() {
        for (ZmAnnoLiveDataType type : ZmAnnoLiveDataType.values()) {
            mLiveDatas.put(type, new AnnoMutableLiveData<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> AnnoMutableLiveData<T> getLiveData(ZmAnnoLiveDataType type) {
        return (AnnoMutableLiveData<T>) mLiveDatas.get(type);
    }

    public AnnoMutableLiveData<Pair<Boolean, Boolean>> getAnnoNewFinishTextNoteEdit() {
        return getLiveData(ZmAnnoLiveDataType.AnnoNewFinishTextNoteEdit);
    }

    public AnnoMutableLiveData<Pair<Integer, Integer>> getAnnoNewRefreshPageInfo() {
        return getLiveData(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo);
    }

    public AnnoMutableLiveData<Integer> getAnnoNewUpdateColor() {
        return getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateColor);
    }

    public AnnoMutableLiveData<Long> getAnnoNewUpdateCurrentPage() {
        return getLiveData(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage);
    }

    public ZmAnnoUserData getAnnoUserData() {
        return mAnnoUserData;
    }

    public void asyncRequestDASUserList() {
    }

    public void fetchDCSList(boolean force) {
    }

    public void clearDCSList() {
    }

    public void makePermanent() {
    }

    public void requestShareLink(int scope, int role) {
    }
}
