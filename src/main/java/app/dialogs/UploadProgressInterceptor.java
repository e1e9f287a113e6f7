/*
 * An interceptor that rebuilds each outgoing request. It wraps request.e, together with the
 * listener from NotificationDialog, in a ProgressRequestBody. The rebuilt request is passed on
 * with chain.b, and that response is returned unchanged.
 */
package app.dialogs;

import app.stats.ProgressRequestBody;

import b6.e0_2;
import b6.f0_2;
import b6.l0_2;
import b6.w_2;

public final class UploadProgressInterceptor implements w_2 {
    public final com.google.android.exoplayer2.analytics.d_2 progressListener;

    public UploadProgressInterceptor(com.google.android.exoplayer2.analytics.d_2 progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final l0_2 a(g6.f_2 chain) {
        int i = NotificationDialog.INITIAL_VALUE;
        com.google.android.exoplayer2.analytics.d_2 listener = progressListener;
        f0_2 request = chain.f;
        // getClass() makes a null request fail here with NullPointerException.
        request.getClass();
        e0_2 requestBuilder = new e0_2(request);
        ProgressRequestBody body = new ProgressRequestBody(request.e, listener);
        requestBuilder.c(request.c, body);
        return chain.b(requestBuilder.a());
    }
}
