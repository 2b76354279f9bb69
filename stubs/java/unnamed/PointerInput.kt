// Stands in for Compose UI pointer input and foundation's tap gestures as the app's gesture code
// uses them: Offset (`kg1`), PointerType's names (`pp1`), the app's PointerInputChange under its
// compiled name `ip1` (a = consume, b = uptimeMillis, c = position, j = scrollDelta), PointerEvent
// (`ChangeBatch`, `bp1`), PointerEventPass (`cp1`), AwaitPointerEventScope (`qg2`), the tap-gesture
// helpers (`nh2`: awaitFirstDown, waitForUpOrCancellation, launchAwaitingReset), PressGestureScope
// (`fq1`) and the blocks detectTapAndPress launches (`hh2` reset, `gh2` cancel / release, `h` onPress).
// The stand-in host dispatches no pointer events: none of this runs under it.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Offset, packed as two floats (x high, y low). */
open class kg1(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** plus */
        @JvmStatic fun e(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))

        /** toString */
        @JvmStatic fun g(packed: Long): String =
            if ((packed and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) "Offset.Unspecified"
            else "Offset(" + String.format("%.1f", x(packed)) + ", " + String.format("%.1f", y(packed)) + ')'
    }
}

/** PointerType's names. */
object pp1 {
    @JvmStatic fun a(type: Int): String = when (type) {
        1 -> "Touch"
        2 -> "Mouse"
        3 -> "Stylus"
        4 -> "Eraser"
        else -> "Unknown"
    }
}

/** emptyList(), as PointerInputChange reads it. */
object qb0 {
    @JvmField val g: List<Any?> = emptyList()
}

typealias ip1 = PointerInputChange

/** consume */
fun PointerInputChange.a() = consume()

val PointerInputChange.b: Long get() = uptimeMillis

val PointerInputChange.c: Long get() = position

val PointerInputChange.j: Long get() = scrollDelta

/** PointerEvent: the changes of one event. */
open class ChangeBatch(@JvmField val changes: List<PointerInputChange>)

/** PointerEvent under its compiled name: `a` is changes. */
class bp1(changes: List<PointerInputChange>) : ChangeBatch(changes) {
    val a: List<PointerInputChange> get() = changes
}

/** PointerEventPass */
enum class cp1 { Initial, Main, Final }

/** AwaitPointerEventScope: the next pointer event in a pass. */
interface qg2 {
    suspend fun awaitPointerEvent(pass: cp1): ChangeBatch
}

/** The onPress block of detectTapAndPress: suspend PressGestureScope.(Offset) -> Unit. */
interface rk2 : Function3<Any?, Any?, Any?, Any?>

/** PressGestureScope: the press is reset, then released or cancelled. */
open class fq1 {
    @JvmField var released = false
    @JvmField var canceled = false

    fun reset() {
        released = false
        canceled = false
    }

    fun release() {
        released = true
    }

    fun cancel() {
        canceled = true
    }
}

/** The tap-gesture helpers. */
object nh2 {
    /** NoPressGesture, the onPress that does nothing. */
    @JvmField val a: rk2 = object : rk2 {
        override fun invoke(scope: Any?, offset: Any?, continuation: Any?): Any? = Unit
    }

    private fun PointerInputChange.changedToDown(requireUnconsumed: Boolean) =
        (!requireUnconsumed || !isConsumed) && !previousPressed && pressed

    /** awaitFirstDown(requireUnconsumed, pass) */
    suspend fun a(scope: qg2, requireUnconsumed: Boolean, pass: cp1): PointerInputChange {
        while (true) {
            val event = scope.awaitPointerEvent(pass)
            if (event.changes.isNotEmpty() && event.changes.all { it.changedToDown(requireUnconsumed) }) {
                return event.changes[0]
            }
        }
    }

    /** awaitFirstDown() */
    suspend fun b(scope: qg2): PointerInputChange = a(scope, true, cp1.Main)

    /** waitForUpOrCancellation(pass): the up change, or null when the gesture was consumed. */
    suspend fun i(scope: qg2, pass: cp1): PointerInputChange? {
        while (true) {
            val event = scope.awaitPointerEvent(pass)
            if (event.changes.isNotEmpty() && event.changes.all { !it.isConsumed && it.previousPressed && !it.pressed }) {
                return event.changes[0]
            }
            if (event.changes.any { it.isConsumed }) {
                return null
            }
            if (scope.awaitPointerEvent(cp1.Final).changes.any { it.isConsumed }) {
                return null
            }
        }
    }

    /** launchAwaitingReset(resetJob, block): runs the block once the reset job is done. */
    @Suppress("UNCHECKED_CAST")
    fun f(scope: CoroutineScope, resetJob: Job, block: Any): Job = scope.launch {
        resetJob.join()
        (block as suspend CoroutineScope.() -> Any?)(this)
    }
}

/** detectTapAndPress's reset block: kind 0 resets the press scope. */
class hh2(private val scope: fq1, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        scope.reset()
        return Unit
    }
}

/** detectTapAndPress's end block: kind 0 cancels the press, 1 releases it. */
class gh2(private val scope: fq1, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        if (kind == 0) scope.cancel() else scope.release()
        return Unit
    }
}

/** detectTapAndPress's press block (kind 22): onPress(down.position) on the press scope. */
class h(
    private val onPress: rk2,
    private val scope: fq1,
    private val down: PointerInputChange,
    completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = onPress.invoke(scope, kg1(down.position), continuation)
}

/** detectTapGestures' callbacks and press scope, passed on to the rest of the gesture (c80.h). */
interface wu

interface q

interface y61

interface n

/** The rest of detectTapGestures after the first down (long press, double tap); not carried by this stand-in. */
object c80 {
    suspend fun h(scope: qg2, down: PointerInputChange, onDoubleTap: wu?, onLongPress: xm?, onTap: q?, pressScope: y61?, other: n?) {}
}

/** PointerInputScope: runs a block on the pointer events (awaitPointerEventScope). */
interface PointerScope {
    suspend fun <R> awaitPointerEventScope(block: suspend qg2.() -> R): R
}

/** PressGestureScope under the press gesture's name, for a pointer scope. */
class PressTracker(@JvmField val scope: PointerScope) : fq1()

typealias PressHandler = rk2

typealias TapHandler = OneArgumentCallback

/** detectTapGestures' state, callbacks and settings, as SuspendTask kind 12 passes them on. */
interface GestureState

interface GestureHandlers

interface PointerSettings

object Gestures {
    /** awaitEachGesture(block): runs the block for each gesture, waiting for all pointers up in between. */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitEachGesture(scope: PointerScope, block: Any) {
        val context = kotlinx.coroutines.currentCoroutineContext()
        scope.awaitPointerEventScope {
            while (context[Job]?.isActive != false) {
                (block as suspend qg2.() -> Any?)(this)
                do {
                    val event = awaitPointerEvent(cp1.Final)
                } while (event.changes.any { it.pressed })
            }
        }
    }
}

/**
 * One gesture's block. With a PressTracker it is detectTapAndPress's (PipelineCoroutine with onPress and
 * onTap); otherwise detectTapGestures' (the first down, then the rest of the gesture, c80.h).
 */
class GestureBlock(
    private val scope: Any?,
    private val state: Any?,
    private val handlers: Any?,
    private val settings: Any?,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? = SuspendShape.call(continuation as kotlin.coroutines.Continuation<Any?>) {
        val pointers = receiver as qg2
        if (state is PressTracker) {
            PipelineCoroutine(scope as CoroutineScope, handlers as rk2, settings as OneArgumentCallback, state, pointers)
        } else {
            c80.h(pointers, nh2.a(pointers, false, cp1.Initial), null, null, null, null, null)
        }
        Unit
    }
}

/** Offset under the name SwitchingFunction reads: the same packed x/y pair, as `packedValue`. */
class PackedOffset(@JvmField val packedValue: Long) : kg1(packedValue)

/** Stands in for a pointer-input node that owns a coroutine scope (SwitchingFunction kinds 1 and 2). */
class GestureTarget(@JvmField val owner: GestureOwner)

fun interface GestureOwner {
    fun coroutineScope(): kotlinx.coroutines.CoroutineScope
}

/**
 * Stands in for the press task SwitchingFunction launches at a position (mode 2 or 3). The stand-in
 * host delivers no pointer events, so the task has nothing to wait for and ends at once.
 */
class PointerTask(
    @JvmField val target: GestureTarget,
    @JvmField val position: Long,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val mode: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        PointerTask(target, position, completion, mode)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as PointerTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return Unit
    }
}
