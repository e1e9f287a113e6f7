/*
 * Recognises sockets through the platform android.net.ssl.SSLSockets API, then reads or sets their
 * ALPN application protocols. isSupported also requires API level 29 or higher and that Platform
 * reports itself available.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

class PlatformSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val applicationProtocol = sslSocket.applicationProtocol
        return when {
            // A null or empty protocol means none was negotiated, and both are reported as null.
            applicationProtocol == null || applicationProtocol == "" -> null
            else -> applicationProtocol
        }
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.sslParameters
            // SSLParameters from the socket are a copy, so they must be assigned back for the
            // change to take effect.
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // IllegalArgumentException is rethrown as IOException with the original kept as the
            // cause, so callers deal only with I/O failures.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
