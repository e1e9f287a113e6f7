/*
 * Stand-in of the meeting SDK's private-channel event repository, for building and running without
 * the SDK. The real one turns the messenger's group callbacks (join requested, approved, declined,
 * member added) into flows; without a messenger session the flows are empty.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class DeepLinkEventRepository {

    public void init() {
    }

    public void release() {
    }

    public Flow<IMProtos.GroupCallBackInfo> requestEvents() {
        return FlowKt.emptyFlow();
    }

    public Flow<IMProtos.GroupCallBackInfo> approveEvents() {
        return FlowKt.emptyFlow();
    }

    public Flow<IMProtos.GroupCallBackInfo> declineEvents() {
        return FlowKt.emptyFlow();
    }

    public Flow<IMProtos.GroupCallBackInfo> addedEvents() {
        return FlowKt.emptyFlow();
    }
}
