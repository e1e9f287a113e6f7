/*
 * Wraps a request body so that its upload reports progress. Length and type come from the
 * delegate, and writing goes through an UploadProgressSink.
 */
package app.stats;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.BufferedSink;

import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final UploadProgressHost progressHost;

    public ProgressRequestBody(RequestBody delegate, UploadProgressHost host) {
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
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink wrappedSink = Okio.buffer(new UploadProgressSink(this, sink));
        this.delegate.writeTo(wrappedSink);
        wrappedSink.flush();
    }


}
