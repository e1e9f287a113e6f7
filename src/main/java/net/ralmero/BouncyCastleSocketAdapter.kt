/*
 * Adapter for BouncyCastle JSSE sockets. It matches BCSSLSocket instances, reads the negotiated
 * ALPN protocol and sets application protocols through the socket's BC parameters. The companion
 * holds the OkHttp library's DeferredSocketAdapter factory for this kind of socket.
 */
package net.ralmero

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked here, so a socket that is not a BCSSLSocket throws
        // ClassCastException. Callers must match the socket first.
        val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
        return when {
            // A null or empty protocol is reported as null.
            applicationProtocol == null || applicationProtocol == "" -> null
            else -> applicationProtocol
        }
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left unchanged instead of failing.
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket

            // The parameters are read, changed and written back as a whole object.
            val sslParameters = socket.parameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = sslParameters
        }
    }

    override fun isSupported(): Boolean {
        // Support depends only on BouncyCastleSupport.
        return BouncyCastlePlatform.isSupported
    }

    companion object {
        val factory = okhttp3.internal.platform.android.BouncyCastleSocketAdapter.factory
    }
}
