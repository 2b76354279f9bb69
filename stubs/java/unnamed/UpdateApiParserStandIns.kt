// Stands in for the library parts R8 merged into UpdateApiParser, with only the members it calls:
// Material3's text-field colours, indicator and decoration box, Okio's ByteString, OkHttp's Android
// socket adapter, a single-thread executor supplier, androidx.window's bounds helper and Ktor client
// hooks. None of them is reached by the app's screens (they use the composition stand-in's own
// Material helpers); the decoration box and the hook pipelines are plain holders here.
package unnamed

import android.app.Activity
import android.graphics.Rect
import java.util.concurrent.ExecutorService
import javax.net.ssl.SSLSocket

/** A supplier (Guava/AndroidX `Supplier.get`). */
interface aq {
    fun get(): Any?
}

/** androidx.window's BoundsHelper: the current window bounds of an activity. */
interface li {
    fun d(activity: Activity): Rect

    companion object {
        @JvmField val a: Any = WindowBounds()
    }
}

/** The fallback window bounds: the activity's window metrics. */
class WindowBounds {
    fun d(activity: Activity): Rect = Rect(activity.windowManager.currentWindowMetrics.bounds)
}

/** androidx.window's log tag holder; the tag is not in the app. */
object ki {
    @JvmField val b = ""
}

/** A Ktor client hook: h(client, handler) installs it. */
interface kz {
    fun h(client: po0, handler: SuspendLambdaBase)
}

/** OkHttp's DeferredSocketAdapter.Factory. */
interface n92 {
    fun a(sslSocket: SSLSocket): Boolean

    @Throws(NoSuchMethodException::class)
    fun c(sslSocket: SSLSocket): v92
}

/** OkHttp's SocketAdapter. */
interface v92

/** OkHttp's AndroidSocketAdapter for an OpenSSLSocketImpl class. */
class a9(@JvmField val socketClass: Class<*>) : v92

/** One of the merged class's library roles; nothing is called through it. */
interface l30

/** SnapshotMutationPolicy: b is equivalent(a, b). */
interface wr1 {
    fun b(a: Any?, b: Any?): Boolean
}

/** Merged-class instances kept in UpdateApiParser's statics. */
class ip(@JvmField val kind: Int, @JvmField val tag: Byte)

class xw2

/** A single-thread executor wrapper (what the supplier gives). */
class b02(@JvmField val executor: ExecutorService)

/** Okio ByteString: the bytes and, once asked, their UTF-8 text (`i`). */
class am(@JvmField val data: ByteArray) {
    @JvmField var i: String? = null
}

/** kotlin.text.Charsets.UTF_8 under Okio's name. */
object qo {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}

/** copyOfRange. */
object yd {
    @JvmStatic fun T(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)
}

// Material3 text field colours: the colour scheme (`kr`, through the local `mr.a`), its tokens
// (vu0.*), text selection colours (`km2`, local `lm2.a`) and the 43 colours of TextFieldColors (`ak2`).

abstract class kr {
    @JvmField var c0: ak2? = null

    abstract fun fromToken(token: ColorToken): Long
}

/** A ColorSchemeKeyTokens entry. */
class ColorToken(@JvmField val name: String)

object mr {
    @JvmField val a = LocalKey(null)

    @JvmStatic fun b(scheme: kr, token: ColorToken): Long = scheme.fromToken(token)
}

class km2

object lm2 {
    @JvmField val a = LocalKey(null)
}

class ak2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
    @JvmField val k: km2?, @JvmField val l: Long, @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Long,
    @JvmField val p: Long, @JvmField val q: Long, @JvmField val r: Long, @JvmField val s: Long, @JvmField val t: Long,
    @JvmField val u: Long, @JvmField val v: Long, @JvmField val w: Long, @JvmField val x: Long, @JvmField val y: Long,
    @JvmField val z: Long, @JvmField val A: Long, @JvmField val B: Long, @JvmField val C: Long, @JvmField val D: Long,
    @JvmField val E: Long, @JvmField val F: Long, @JvmField val G: Long, @JvmField val H: Long, @JvmField val I: Long,
    @JvmField val J: Long, @JvmField val K: Long, @JvmField val L: Long, @JvmField val M: Long, @JvmField val N: Long,
    @JvmField val O: Long, @JvmField val P: Long, @JvmField val Q: Long,
)

// The indicator line: shape, motion tokens and specs, animated colour and Dp, border and background.

interface l72

enum class ta1 { FastEffects, FastSpatial }

/** Animates a colour: the stand-in has no animation, the state holds the target. */
object o82 {
    @JvmStatic fun a(target: Long, spec: oa2, composer: Composer): StateValue = m90.a0(fr(target), composer)
}

/** Animates a value (animateDpAsState): `a` is its default-argument marker; no animation, the state holds the target. */
object cb {
    @JvmField val a: Int = 0

    @JvmStatic fun a(target: Any?, converter: Any?, spec: oa2, label: String, composer: Composer, changed: Int): StateValue =
        m90.a0(target, composer)
}

/** Dp. */
class x60(@JvmField val g: Float)

/** BorderStroke(width, brush). */
class ei(@JvmField val a: Float, @JvmField val b: aa2)

/** The indicator's bottom line element. */
class di(@JvmField val width: Float, @JvmField val brush: aa2, @JvmField val shape: l72) : Modifier

/** The container's background element. */
class dk2(@JvmField val kind: Int, @JvmField val shape: l72, @JvmField val color: bk2) : Modifier

/** The property reference `state::value`. */
class h51(arity: Int, flags: Int, @JvmField val owner: Class<*>, @JvmField val receiver: Any?, @JvmField val name: String, @JvmField val signature: String)

/** ColorProducer reading the container colour. */
class bk2(@JvmField val color: h51)

/** The restart lambdas of the indicator and the decoration box: the arguments they re-run with. */
class ij1(vararg args: Any?) {
    @JvmField val arguments: Array<out Any?> = args
}

class jj1(vararg args: Any?) {
    @JvmField val arguments: Array<out Any?> = args
}

// The decoration box: visual transformation, padding, text and its transformation.

interface my1

open class bk1

class dk1(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : bk1()

/** The transformed text's offset mapping (identity). */
object lg1 {
    @JvmField val a = Any()
}

class ok2

/** The label slot lambda (kind 1 draws the label). */
class b30(@JvmField val kind: Int, @JvmField val label: Function2<Any?, Any?, Any?>)

// Ktor client hooks: phases, pipelines, plugin keys.

class gb0(@JvmField val name: String, @JvmField val kind: Int)

/** A pipeline: f inserts a phase after another, g intercepts a phase. */
class en1 {
    @JvmField val phases = ArrayList<Any?>()
    @JvmField val interceptors = ArrayList<Pair<Any?, Any?>>()

    fun f(reference: Any?, phase: gb0) {
        val at = phases.indexOf(reference)
        if (at < 0) phases.add(phase) else phases.add(at + 1, phase)
    }

    fun g(phase: Any?, block: Any?) {
        interceptors.add(phase to block)
    }
}

/** The hook's interceptor block (kind 0 observes content, 1 the receive phase). */
class a3(@JvmField val hook: qi0, completion: Any?, @JvmField val kind: Int)

class lq0

/** The HttpSend plugin: `a` its interceptors; `b` and `c` its keys. */
class br0 {
    @JvmField val a = ArrayList<Any?>()

    companion object {
        @JvmField val b = lq0()
        @JvmField val c = Any()
    }
}

/** The client's installed-plugins attribute key. */
object gp0 {
    @JvmField val a = he("ApplicationPluginRegistry", fp2(pp(Any::class), null))
}

/** Installed plugins by key. */
class gv {
    @JvmField val plugins = HashMap<Any?, Any?>()

    fun e(key: Any?): Any? = plugins[key]
}

/** The client's attributes: e(key) is getOrNull. */
class ClientAttributes {
    @JvmField val values = HashMap<Any?, Any?>()

    fun e(key: Any?): Any? = values[key]
}

/** HttpSend's interceptor running the hook. */
class kf0(@JvmField val hook: qi0, @JvmField val client: po0, completion: Any?)
