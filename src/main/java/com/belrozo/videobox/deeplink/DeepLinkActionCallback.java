/*
 * Routes a repository result back into DeepLinkViewModel, with kind choosing the handler. Kind 0
 * casts the result to the String session id for dispatchSessionResult; any other kind casts it to
 * the Integer join code for dispatchJoinResult.
 */
package com.belrozo.videobox.deeplink;

import com.belrozo.videobox.listener.CallbackResult;

import us.zoom.proguard.ResultCallback;

public final class DeepLinkActionCallback implements ResultCallback {
    public final int kind;
    public final DeepLinkViewModel viewModel;

    public DeepLinkActionCallback(DeepLinkViewModel deepLinkViewModel, int i) {
        this.kind = i;
        this.viewModel = deepLinkViewModel;
    }

    @Override // us.zoom.proguard.ResultCallback
    public final void onResult(Object obj, CallbackResult callbackResult) {
        int i = this.kind;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        // A non-null result of the wrong type for the kind fails at the cast with
        // ClassCastException.
        switch (i) {
            case 0:
                DeepLinkViewModel.dispatchSessionResult(deepLinkViewModel, (String) obj, callbackResult);
                return;
            default:
                DeepLinkViewModel.dispatchJoinResult(deepLinkViewModel, (Integer) obj, callbackResult);
                return;
        }
    }
}
