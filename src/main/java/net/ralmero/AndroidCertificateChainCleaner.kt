/*
 * Cleans a server certificate chain by passing it, with the hostname, to
 * X509TrustManagerExtensions.checkServerTrusted, and returns the chain that call gives back.
 * Equality and hash code follow the identity of the trust manager, so two cleaners over the same
 * manager instance are equal.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun equals(other: Any?) = other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            // The auth type passed is always the fixed string "RSA".
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // A CertificateException becomes SSLPeerUnverifiedException with the same message and
            // the original as its cause.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }
    }
}
