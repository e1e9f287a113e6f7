/*
 * Adapter for Conscrypt sockets that works through the static Conscrypt helpers. Reading and
 * configuring both check matchesSocket first, so other sockets get null or no change. The
 * companion holds a SocketAdapterFactory built from fixed arguments.
 */
package net.ralmero

import app.security.sockets.SocketAdapterFactory
import app.security.tls.ConscryptSupport
import app.security.tls.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) = when {
        matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
        else -> null
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String?>) {
        if (matchesSocket(sslSocket)) {
            // Session tickets are turned on together with the protocol list, and only for
            // Conscrypt sockets.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.encodeProtocols(protocols).toTypedArray()
            )
        }
    }

    override fun isSupported(): Boolean {
        // Support depends only on ConscryptSupport.
        return ConscryptSupport.isConscryptSupported
    }

    companion object {
        val factory = SocketAdapterFactory(14, 0)
    }
}
