/*
 * Routes a message lookup result back into DeepLinkViewModel, together with a payload chosen by
 * the caller. Kind 0 treats the payload as the message whose thread was looked up and the result
 * as the thread's MessageInfo. Any other kind treats the payload as the Action that started the
 * lookup.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.MessageInfo;
import us.zoom.proguard.ResultCallback;

public final class DeepLinkChatCallback implements ResultCallback {
    public final int kind;
    public final DeepLinkViewModel viewModel;
    public final Object payload;

    /**
     * Arguments come in the order model, payload, kind. takeCurrentAction passes an Action with
     * kind 1, and onMessageResult passes a MessageInfo with kind 0.
     */
    public DeepLinkChatCallback(DeepLinkViewModel deepLinkViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = deepLinkViewModel;
        this.payload = obj;
    }

    @Override // us.zoom.proguard.ResultCallback
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                DeepLinkViewModel.dispatchThreadResult(deepLinkViewModel, (MessageInfo) obj2, (MessageInfo) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel.dispatchMessageResult(deepLinkViewModel, (DeepLinkViewModel.Action) obj2, (MessageInfo) obj, callbackResult);
                return;
        }
    }
}
