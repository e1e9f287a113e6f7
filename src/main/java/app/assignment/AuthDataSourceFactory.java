/*
 * Wraps an HTTP data source factory so that every source it produces carries two request headers:
 * a fixed Referer and a bearer Authorization built from the current UserSession access token.
 * Nothing is cached, and each createDataSource call builds a fresh source from the wrapped
 * factory.
 */
package app.assignment;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.custom.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class AuthDataSourceFactory implements DataSource.Factory {
    public final HttpDataSource.Factory httpDataSourceFactory;

    public AuthDataSourceFactory(DefaultHttpDataSource.Factory httpDataSourceFactory) {
        this.httpDataSourceFactory = httpDataSourceFactory;
    }

    @Override
    public final DataSource createDataSource() {
        HttpDataSource.Factory factory = this.httpDataSourceFactory;
        Intrinsics.checkNotNullParameter(factory, "$httpDataSourceFactory");
        HttpDataSource httpDataSource = factory.createDataSource();
        Intrinsics.checkNotNullExpressionValue(httpDataSource, "httpDataSourceFactory.createDataSource()");
        httpDataSource.setRequestProperty("Referer", "https://www.learning.example");
        // The token is read when the source is created, so a token refreshed later reaches only
        // sources created after the change. The header value is the word bearer, one space, then
        // the token.
        httpDataSource.setRequestProperty("Authorization", "bearer " + UserSession.Companion.singleton().getAccessToken());
        return httpDataSource;
    }
}
