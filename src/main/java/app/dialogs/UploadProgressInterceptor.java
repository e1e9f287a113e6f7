/*
 * An interceptor that rebuilds each outgoing request. It wraps request.body(), together with the
 * listener from NotificationDialog, in a ProgressRequestBody. The rebuilt request is passed on
 * with chain.proceed, and that response is returned unchanged.
 */
package app.dialogs;

import app.stats.ProgressRequestBody;
import app.stats.UploadProgressHost;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UploadProgressInterceptor implements Interceptor {
    public final UploadProgressHost progressListener;

    public UploadProgressInterceptor(UploadProgressHost progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        UploadProgressHost listener = progressListener;
        Request request = chain.request();
        // getClass() makes a null request fail here with NullPointerException.
        request.getClass();
        Request.Builder requestBuilder = new Request.Builder(request);
        ProgressRequestBody body = new ProgressRequestBody(request.body(), listener);
        requestBuilder.method(request.method(), body);
        return chain.proceed(requestBuilder.build());
    }
}
