// Stands in for the library types ActionInvoker's kinds name, with only the members it calls:
// kind 0 the clickable node's focus loss (its pending press interactions), kind 1 a Play Billing
// purchase, kinds 2/3/7 small library callbacks, kind 4 the Ktor OkHttp engine's client copy
// (OkHttpClient and its Builder as plain field holders), kind 6 a pointer handler, and the default
// kind BasicTextField's hardware-key input. The app runs only kind 5 (AppLauncherHelper.openStoreOrUrl);
// members whose library behaviour is not known here are abstract.
package unnamed

import android.view.KeyEvent
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Kind 0: the clickable node (`xp`) with its pending presses (`fc1`, a MutableScatterSet: `a` the
// control words, `c` the elements, a() clears) and its current press (`M`).
abstract class xp : ClickableNode() {
    @JvmField var K: fc1 = fc1()
    @JvmField var w: Any? = null
    @JvmField var M: hq1? = null

    abstract fun U0()

    abstract fun A0(): CoroutineScope
}

class fc1 {
    @JvmField var a: LongArray = longArrayOf(EMPTY_GROUP)
    @JvmField var c: Array<Any?> = arrayOfNulls(0)

    fun a() {
        a = longArrayOf(EMPTY_GROUP)
        c = arrayOfNulls(0)
    }

    companion object {
        /** Eight empty control bytes (0x80 each). */
        const val EMPTY_GROUP = -9187201950435737472L
    }
}

/** PressInteraction.Press as the clickable node keeps it. */
class hq1(pressPosition: Long) : PressInteraction.Press(pressPosition)

/** A Play Billing purchase record: `b` is its purchase token. */
open class vo1(@JvmField val b: String)

// Kinds 2, 3 and 7.
interface cm

abstract class dl : cm {
    abstract fun i(continuation: Continuation<Any?>): Any?
}

interface zw0 {
    fun n(cause: Throwable)
}

abstract class dj2 {
    @JvmField var b: Registrar? = null

    interface Registrar {
        fun a(callback: Function1<Any?, Any?>)
    }
}

// Kind 4: the Ktor OkHttp engine (`ug1`: its config `j`, the shared prototype client `o`), the
// config (`rg1`: `a` the user's builder block), the timeouts (`gr0`: `b` connect, `c` socket) and
// OkHttpClient (`qg1`) with its Builder (`pg1`) as the fields kind 4 copies.
abstract class ug1 {
    @JvmField var j: rg1? = null

    companion object {
        @JvmField val o: Lazy<qg1> = lazy { qg1(pg1()) }
    }
}

class rg1(@JvmField val a: Function1<Any?, Any?>)

class gr0(@JvmField val b: Long?, @JvmField val c: Long?)

/** OkHttp's checkDuration: the duration in milliseconds as an int. */
object zx2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large" }
        require(millis != 0L || duration <= 0) { "timeout too small" }
        return millis.toInt()
    }
}

class pg1 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField val d: MutableList<Any?> = ArrayList()
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
    @JvmField var x: Int = 10_000
    @JvmField var y: Int = 10_000
    @JvmField var z: Int = 10_000
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
}

class qg1(builder: pg1) {
    @JvmField val a: Any? = builder.a
    @JvmField val D: Any? = builder.b
    @JvmField val b: List<Any?> = builder.c.toList()
    @JvmField val c: List<Any?> = builder.d.toList()
    @JvmField val d: Any? = builder.e
    @JvmField val e: Any? = builder.f
    @JvmField val f: Any? = builder.g
    @JvmField val g: Any? = builder.h
    @JvmField val h: Any? = builder.i
    @JvmField val i: Any? = builder.j
    @JvmField val j: Any? = builder.k
    @JvmField val k: Any? = builder.l
    @JvmField val l: Any? = builder.m
    @JvmField val m: Any? = builder.n
    @JvmField val n: Any? = builder.o
    @JvmField val o: Any? = builder.p
    @JvmField val p: Any? = builder.q
    @JvmField val q: Any? = builder.r
    @JvmField val r: Any? = builder.s
    @JvmField val s: Any? = builder.t
    @JvmField val t: Any? = builder.u
    @JvmField val u: Any? = builder.v
    @JvmField val v: Any? = builder.w
    @JvmField val w: Int = builder.x
    @JvmField val x: Int = builder.y
    @JvmField val y: Int = builder.z
    @JvmField val z: Any? = builder.A
    @JvmField val A: Any? = builder.B
    @JvmField val B: Any? = builder.C
    @JvmField val C: Any? = builder.D
}

// Kind 6: a pointer node (`kj2`), its handler local (`qj2.a` gives a `pj2`), the done callback
// (`jj2`) and the handling coroutine (`i`).
abstract class kj2 {
    abstract fun A0(): CoroutineScope
}

interface pj2

object qj2 {
    @JvmField val a = LocalKey(null)
}

class jj2(@JvmField val node: kj2, @JvmField val position: Long)

class i(
    @JvmField val node: kj2,
    @JvmField val position: Long,
    @JvmField val handler: pj2,
    @JvmField val onDone: jj2,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("pointer handlers don't run under the stand-in host")
}

// The default kind: a key event (`sz0`), the text input (`mk2`: `c` the value, `d` editable, `f` the
// undo state, `g`/`a.d()` the offset mapping and layout, `h` its state, `i` the dead keys, `j` the
// value listener, a(commands) applies edits), the key mapping (`s81.o`), a key command (`rz0`: `g`
// whether it edits), a Ref.BooleanRef (`gv1`), the command runner (`xa`) and the editor it runs on
// (`pk2`: `f` the selection, `g` the text).
class sz0(@JvmField val a: KeyEvent)

class im2 {
    @JvmField var a: Any? = null
}

class a10 {
    @JvmField var a: Int? = null
}

abstract class mk2 {
    @JvmField var c: ol2? = null
    @JvmField var d: Boolean = true
    @JvmField var f: im2 = im2()
    @JvmField var g: Any? = null
    @JvmField var h: State? = null
    @JvmField var i: a10 = a10()
    @JvmField var j: Function1<Any?, Any?>? = null
    @JvmField var a: Layout? = null

    abstract fun a(commands: List<Any?>)

    class State {
        @JvmField var e: Boolean = false
    }

    interface Layout {
        fun d(): Any?
    }
}

/** The key mapping: j(event) is the command for a key event, or null. */
interface KeyMapping {
    fun j(event: KeyEvent): rz0?
}

class rz0(@JvmField val g: Boolean)

class gv1 {
    @JvmField var g: Boolean = false
}

/** Runs a key command on an editor (kind 11). */
class xa(@JvmField val command: rz0, @JvmField val input: mk2, @JvmField val result: gv1, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(editor: Any?): Any? =
        throw UnsupportedOperationException("key commands don't run under the stand-in host")
}

/** The editor a key command runs on: the value's text and selection, changed in place. */
class pk2(value: ol2, @JvmField val offsetMapping: Any?, @JvmField val layout: Any?, @JvmField val undo: im2) {
    @JvmField var f: Long = value.b
    @JvmField var g: tb = value.a
}
