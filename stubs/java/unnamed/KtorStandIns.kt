// Stands in for Ktor 3 client names under invented names. Each hands on to the real io.ktor type
// where Ktor's is open to it; the saved call (ro0, r30, x10) and the pipeline context
// (StepperBase) are plain stand-ins shaped by their callers.
@file:OptIn(InternalAPI::class)

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.AttributeKey
import io.ktor.util.date.GMTDate
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger

/** Ktor's Logger (slf4j's on the JVM). */
interface u51 : Logger

/** KtorSimpleLogger. */
object w51 {
    @JvmStatic
    fun b(name: String): u51 = object : u51, Logger by KtorSimpleLogger(name) {}
}

/** TypeInfo. */
class fp2(type: pp, kotlinType: ip2?) {
    @JvmField val info = TypeInfo(type.kclass, kotlinType?.ktype)
}

/** AttributeKey. */
class he(name: String, type: fp2) {
    @JvmField val key = AttributeKey<Any>(name, type.info)
}

/** ResponseException. */
open class vw1(response: pq0, cachedResponseText: String) : ResponseException(response, cachedResponseText)

/** HttpClient. */
class po0(@JvmField val client: HttpClient) {
    // UpdateApiParser's hooks: the receive (k) and request (l) pipelines and the attributes
    // (o) as plain holders; no hook of the app's is installed on the real client.
    @JvmField val k = en1()
    @JvmField val l = en1()
    @JvmField val o = ClientAttributes()
}

/** HttpResponse: r() = call, e() = status. */
abstract class pq0 : HttpResponse() {
    fun r(): ro0 = call as ro0

    fun e(): HttpStatusCode = status
}

/** HttpRequest: a0() = method, L() = url. */
interface fq0 : HttpRequest {
    fun a0(): RequestMethod = RequestMethod(method)

    fun L(): Url = url
}

/** An HttpMethod whose name is read as the field a. */
class RequestMethod(@JvmField val method: HttpMethod) {
    @JvmField val a: String = method.value

    override fun toString(): String = a
}

/** HttpClientCall whose request (h) and response (i) are written by a subclass; b() = allowDoubleReceive. */
open class ro0(client: po0) : HttpClientCall(client.client) {
    @JvmField var h: fq0? = null
    @JvmField var i: pq0? = null

    open fun b(): Boolean = false

    override val allowDoubleReceive: Boolean
        get() = b()

    fun c(): fq0 = request as fq0

    internal fun keep(request: HttpRequest) {
        this.request = request
    }

    internal fun keep(response: HttpResponse) {
        this.response = response
    }
}

/** The saved request: the original request, answered by the saved call. */
class r30(call: ro0, origin: fq0, @Suppress("UNUSED_PARAMETER") kind: Int) : fq0, HttpRequest by origin {
    override val call: HttpClientCall = call

    init {
        call.keep(this)
    }
}

/** The saved response: the original response's head with the body read into bytes, readable again. */
class x10(private val saved: ro0, private val body: ByteArray, origin: pq0) : pq0() {
    override val call: HttpClientCall get() = saved
    override val status: HttpStatusCode = origin.status
    override val version: HttpProtocolVersion = origin.version
    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime
    override val headers: Headers = origin.headers
    override val coroutineContext: CoroutineContext = origin.coroutineContext
    override val rawContent: ByteReadChannel get() = ByteReadChannel(body)

    init {
        saved.keep(this)
    }
}

/** ContentType. */
class MediaType(@JvmField val type: ContentType) {
    override fun toString(): String = type.toString()
}

/** ContentType.Application. */
object ApplicationTypes {
    @JvmField val OCTET_STREAM = MediaType(ContentType.Application.OctetStream)
}

/** OutgoingContent.ByteArrayContent, with its type as a MediaType. */
abstract class BinaryContent : OutgoingContent.ByteArrayContent() {
    abstract fun getMediaType(): MediaType?

    abstract fun getBytes(): ByteArray

    override fun bytes(): ByteArray = getBytes()

    override val contentType: ContentType?
        get() = getMediaType()?.type
}

/** ByteReadChannel. */
interface ml : ByteReadChannel

/**
 * KotlinxSerializationConverter; a is its deserialize in compiled form, with DecodeContinuation as
 * the frame: a frame resumed with (null, null, null) hands back the value it was resumed with.
 */
class p01(@JvmField val converter: KotlinxSerializationConverter) {
    fun a(charset: Charset?, typeInfo: fp2?, content: ml?, completion: Continuation<Any?>): Any? {
        if (completion is DecodeContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            ResultChecks.throwOnFailure(completion.result)
            return completion.result
        }
        val frame = DecodeContinuation(this, completion as rx)
        frame.charset = charset
        frame.typeInfo = typeInfo
        frame.content = content
        return suspend { converter.deserialize(charset!!, typeInfo!!.info, content!!) }
            .startCoroutineUninterceptedOrReturn(frame)
    }
}

/**
 * PipelineContext (Ktor's own cannot be extended outside Ktor): restart = execute,
 * currentValue = subject, advance = proceed, advanceWith = proceedWith, getContext = the
 * coroutine context; owner is the pipeline's context object.
 */
abstract class StepperBase(@JvmField val owner: Any) : CoroutineScope {
    abstract suspend fun restart(value: Any): Any?

    abstract fun currentValue(): Any?

    abstract suspend fun advance(): Any?

    abstract suspend fun advanceWith(value: Any): Any?

    abstract fun getContext(): CoroutineContext

    override val coroutineContext: CoroutineContext
        get() = getContext()
}
