// Stands in for OkHttp names under invented names: the certificate chain cleaner and trust root
// index hand on to OkHttp 4's; the exchange types stand in for OkHttp 5 internals that 4.x lacks.
package unnamed

import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.EventListener
import okhttp3.Response
import okhttp3.internal.tls.CertificateChainCleaner

/** OkHttp's CertificateChainCleaner, with the hostname first. */
abstract class Cleaner : CertificateChainCleaner() {
    abstract fun clean(hostname: String, chain: List<*>): List<*>

    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> =
        clean(hostname, chain) as List<Certificate>

    companion object {
        /** The same name serves SubmitController as CoroutineScope(context). */
        @JvmStatic
        fun scopeOf(context: CoroutineContext): AppScope = AppScope(context)
    }
}

/** OkHttp's TrustRootIndex; findTrustRoot is its findByIssuerAndSignature. */
interface TrustRootIndex : okhttp3.internal.tls.TrustRootIndex {
    fun findTrustRoot(cert: X509Certificate): X509Certificate? = findByIssuerAndSignature(cert)
}

/** OkHttp 5 RealCall: told when a request or response message of an exchange is done. */
interface CallRegistry {
    fun messageDone(exchange: CallExchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException?
}

/** The exchange's EventListener. */
abstract class ConnectionPoolHandle : EventListener()

/** OkHttp 5 ExchangeCodec: its connection, and the next response builder. */
interface ExchangeLocator {
    fun findConnection(): ConnectionHandle

    @Throws(IOException::class)
    fun findExchange(expectContinue: Boolean): ExchangeResult?
}

/** OkHttp 5 ExchangeCodec.Carrier. */
interface ConnectionHandle {
    fun trackFailure(call: CallRegistry, e: IOException)
}

/** OkHttp 5 RealConnection, the carrier a CONNECT tunnel needs. */
interface TunnelConnection : ConnectionHandle

/** OkHttp's Response.Builder, with the exchange that owns it. */
open class ExchangeResult : Response.Builder() {
    @JvmField var owner: CallExchange? = null
}
