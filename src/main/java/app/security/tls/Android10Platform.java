/*
 * Supplies platform TLS behaviour built on a fixed list of socket adapters. The constructor keeps
 * only the adapters that report isSupported, in their original order. For each socket,
 * configureTlsExtensions and getSelectedProtocol use the first kept adapter whose
 * matchesSocket(socket) accepts it; configureTlsExtensions passes the hostname and protocols to that
 * adapter, and getSelectedProtocol returns its getSelectedProtocol result. When no adapter matches,
 * configureTlsExtensions does nothing and getSelectedProtocol returns null.
 * buildCertificateChainCleaner builds a certificate chain cleaner from the trust manager, and
 * isCleartextTrafficPermitted defers to the device's network security policy.
 */
package app.security.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.jvm.internal.Intrinsics;

public final class Android10Platform extends Platform {

    public final ArrayList supportedAdapters;
    public static final boolean supportsAndroid10;

    static {
        // Evaluated once per class load: it requires Platform.Companion.isAndroid() and API level 29 or higher.
        supportsAndroid10 = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public Android10Platform() {
        SocketAdapter[] socketAdapterArr = new SocketAdapter[4];
        // Slot 0 is filled only under the same test as supportsAndroid10.
        socketAdapterArr[0] = (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) ? new Android10SocketAdapter() : null;
        socketAdapterArr[1] = new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory());
        socketAdapterArr[2] = new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
        socketAdapterArr[3] = new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
        List socketAdapters = CollectionsKt.listOfNotNull(socketAdapterArr);
        // keep only the adapters supported on this device
        ArrayList arrayList = new ArrayList();
        // The filtering happens once, so the set of adapters stays fixed for the instance's
        // lifetime.
        for (Object obj : socketAdapters) {
            if (((SocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.supportedAdapters = arrayList;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
        // managers it cannot wrap. That case is swallowed here and falls through to the fallback
        // below.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
        }
        CertificateChainCleaner androidCertificateChainCleaner = extensions != null ? new AndroidCertificateChainCleaner(trustManager, extensions) : null;
        // The fallback wraps buildTrustRootIndex(trustManager) in BasicCertificateChainCleaner whenever no extensions object could be
        // made.
        return androidCertificateChainCleaner == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : androidCertificateChainCleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Object adapter;
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // first supported adapter that matches the socket
        Iterator it = this.supportedAdapters.iterator();
        // The order of the adapters matters: when several accept the same socket, the earliest one
        // wins.
        while (true) {
            if (!it.hasNext()) {
                adapter = null;
                break;
            }
            adapter = it.next();
            if (((SocketAdapter) adapter).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) adapter;
        // When no adapter accepts the socket, it is left unconfigured and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object adapter;
        // first supported adapter that matches the socket
        Iterator it = this.supportedAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                adapter = null;
                break;
            }
            adapter = it.next();
            if (((SocketAdapter) adapter).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) adapter;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Answers per hostname from the app's network security configuration, so different hosts
        // can get different results.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
