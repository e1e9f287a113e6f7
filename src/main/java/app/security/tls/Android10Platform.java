/*
 * Supplies platform TLS behaviour built on a fixed list of socket adapters. The constructor keeps
 * only the adapters that report isSupported, in their original order. For each socket, d and f use
 * the first kept adapter whose a(socket) accepts it; d passes the hostname and protocols to that
 * adapter, and f returns its b result. When no adapter matches, d does nothing and f returns null.
 * b builds a certificate chain cleaner from the trust manager, and h defers to the device's
 * network security policy.
 */
package app.security.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.support.v4.media.session.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.security.tls.n_2;

public final class Android10Platform extends n_2 {

    public final ArrayList supportedAdapters;
    public static final boolean supportsAndroid10;

    static {
        // Evaluated once per class load: it requires t_2.J() and API level 29 or higher.
        supportsAndroid10 = t_2.J() && Build.VERSION.SDK_INT >= 29;
    }

    public Android10Platform() {
        k6.m_2[] socketAdapterArr = new k6.m_2[4];
        // Slot 0 is filled only under the same test as supportsAndroid10.
        socketAdapterArr[0] = (t_2.J() && Build.VERSION.SDK_INT >= 29) ? new k6.a_2() : null;
        socketAdapterArr[1] = new k6.l_2(k6.f_2.f);
        socketAdapterArr[2] = new k6.l_2(k6.j_2.b.e());
        socketAdapterArr[3] = new k6.l_2(k6.h_2.b.e());
        List socketAdapters = e5.h_2.I(socketAdapterArr);
        // keep only the adapters supported on this device
        ArrayList arrayList = new ArrayList();
        // The filtering happens once, so the set of adapters stays fixed for the instance's
        // lifetime.
        for (Object obj : socketAdapters) {
            if (((k6.m_2) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.supportedAdapters = arrayList;
    }

    @Override
    public final v2.d_2 b(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
        // managers it cannot wrap. That case is swallowed here and falls through to the fallback
        // below.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
        }
        v2.d_2 androidCertificateChainCleaner = extensions != null ? new k6.b_2(trustManager, extensions) : null;
        // The fallback wraps c(trustManager) in m6.a_2 whenever no extensions object could be
        // made.
        return androidCertificateChainCleaner == null ? new m6.a_2(c(trustManager)) : androidCertificateChainCleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        Object adapter;
        o4.a_2.i(protocols, "protocols");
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
            if (((k6.m_2) adapter).a(sslSocket)) {
                break;
            }
        }
        k6.m_2 socketAdapter = (k6.m_2) adapter;
        // When no adapter accepts the socket, it is left unconfigured and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.c(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Object adapter;
        // first supported adapter that matches the socket
        Iterator it = this.supportedAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                adapter = null;
                break;
            }
            adapter = it.next();
            if (((k6.m_2) adapter).a(sslSocket)) {
                break;
            }
        }
        k6.m_2 socketAdapter = (k6.m_2) adapter;
        if (socketAdapter != null) {
            return socketAdapter.b(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean h(String hostname) {
        o4.a_2.i(hostname, "hostname");
        // Answers per hostname from the app's network security configuration, so different hosts
        // can get different results.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
