/*
 * Wraps a request body so that its upload reports progress. Length and type come from the
 * delegate, and writing goes through an UploadProgressSink.
 */
package app.stats;

import b6.j0_2;
import b6.x_2;

import java.io.IOException;

import o6.t_2;

import x5.u_2;

public final class ProgressRequestBody extends j0_2 {
    public final j0_2 delegate;
    public final com.google.android.exoplayer2.analytics.d_2 progressHost;

    public ProgressRequestBody(j0_2 delegate, com.google.android.exoplayer2.analytics.d_2 host) {
        super();
        this.delegate = delegate;
        this.progressHost = host;
    }

    @Override
    public final long contentLength() {
        long length;
        try {
            length = this.delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            length = -1L;
        }

        return length;
    }

    @Override
    public final x_2 contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(o6.i_2 sink) {
        t_2 wrappedSink = u_2.f(new UploadProgressSink(this, sink));
        this.delegate.writeTo(wrappedSink);
        wrappedSink.flush();
    }


}
