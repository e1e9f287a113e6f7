/*
 * Adapter for Conscrypt sockets that works through the static Conscrypt helpers. Reading and
 * configuring both check matchesSocket first, so other sockets get null or no change. The
 * companion holds the OkHttp library's DeferredSocketAdapter factory for this kind of socket.
 */
package net.ralmero

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) = when {
        matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
        else -> null
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            // Session tickets are turned on together with the protocol list, and only for
            // Conscrypt sockets.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun isSupported(): Boolean {
        // Support depends only on ConscryptSupport.
        return ConscryptPlatform.isSupported
    }

    companion object {
        val factory = okhttp3.internal.platform.android.ConscryptSocketAdapter.factory
    }
}
