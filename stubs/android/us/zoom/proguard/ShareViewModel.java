/*
 * Stand-in of the meeting SDK's content-share view model, for building and running without the
 * SDK: the paused flag of shared video and one live data per share event type.
 */
package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.EnumMap;

public class ShareViewModel extends ViewModel {

    private final EnumMap<ZmShareLiveDataType, ShareLiveData<Object>> mLiveDatas =
            new EnumMap<>(ZmShareLiveDataType.class);
    private boolean mVideoPaused;

    public void setVideoPaused(boolean paused) {
        mVideoPaused = paused;
    }

    public ShareLiveData<Object> getLiveData(ZmShareLiveDataType type) {
        ShareLiveData<Object> liveData = mLiveDatas.get(type);
        if (liveData == null) {
            liveData = new ShareLiveData<>();
            mLiveDatas.put(type, liveData);
        }
        return liveData;
    }
}
