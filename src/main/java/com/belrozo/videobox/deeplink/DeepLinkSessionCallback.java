/*
 * Routes session results to the static handlers of DeepLinkViewModel$processForActiveSession$1,
 * carrying the model, the chat-protocol event info and the forceRetry flag. Only the constructor
 * that built the object decides which handler runs. Kind 0 passes the result on as a
 * DeepLinkSessionAccessStatus, and kind 1 as a SessionInfo.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.ChatProtEventInfo;
import us.zoom.proguard.ResultCallback;
import us.zoom.proguard.SessionInfo;

public final class DeepLinkSessionCallback implements ResultCallback {
    public final int kind;
    public final DeepLinkViewModel viewModel;
    public final ChatProtEventInfo session;
    public final boolean forceRetry;

    /**
     * Model-first argument order sets kind 1, so onResult hands a SessionInfo to onSessionInfo.
     */
    public DeepLinkSessionCallback(DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo, boolean z) {
        this.kind = 1;
        this.viewModel = deepLinkViewModel;
        this.session = eventInfo;
        this.forceRetry = z;
    }

    @Override // us.zoom.proguard.ResultCallback
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        boolean z = this.forceRetry;
        ChatProtEventInfo eventInfo = this.session;
        switch (i) {
            case 0:
                // The two handlers take the same values in different orders: flag first for
                // onSessionAccessStatus, model first for onSessionInfo.
                DeepLinkViewModel$processForActiveSession$1.onSessionAccessStatus(z, deepLinkViewModel, eventInfo, (DeepLinkSessionAccessStatus) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel$processForActiveSession$1.onSessionInfo(deepLinkViewModel, eventInfo, z, (SessionInfo) obj, callbackResult);
                return;
        }
    }

    /**
     * Flag-first argument order sets kind 0. The two constructors differ only in parameter order,
     * so reordering the arguments changes which handler runs.
     */
    public DeepLinkSessionCallback(boolean z, DeepLinkViewModel deepLinkViewModel, ChatProtEventInfo eventInfo) {
        this.kind = 0;
        this.forceRetry = z;
        this.viewModel = deepLinkViewModel;
        this.session = eventInfo;
    }
}
