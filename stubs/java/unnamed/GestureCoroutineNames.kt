// Stands in for Kotlin stdlib and kotlinx.coroutines API under the invented names the gesture, scroll,
// animation and interaction files call, each with only the members called and handing on to the real API:
// - stdlib and kotlinx names: Sentinels, CoroutineSupport (launch, awaitGestures),
//   CoroutineFunctions (awaitEachGesture), ObjectRef, Timeouts.runWithTimeout (withTimeoutOrNull), a
//   channel iterator's and a Mutex's suspending calls, the Ref types kv1 / hv1 / IntCounter;
// - members of merged objects that only Kotlin files call, as extensions: m90.O, ew0.J,
//   nk0.D, ea0.H, v80.c, s81.C, NodeUpdates.redraw / refresh;
// - i70 (animateScrollBy as g, scrollBy as X, as extensions);
// - OptionsHolder (the field h), the copy statuses the copy screen's
//   auto-scroll waits for (ReadyState, ActiveState), and RestartTask, which is SuspendSiteCoroutine
//   site 1 (animateTo if the target changed, then the finished listener) under another name.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

/** kotlinx's UNSET marker: a state flow value no value equals. */
object Sentinels {
    @JvmField val UNSET: Any = Any()
}

/** launch, and awaitEachGesture (awaitGestures), as compiled code calls them. */
object CoroutineSupport {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, block, defaults)

    @JvmStatic fun awaitGestures(scope: PointerScope, block: Any, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { Gestures.awaitEachGesture(scope, block) }

    // SuspendSiteCoroutine sites 14 and 16: the context's job, and isActive.
    @JvmStatic fun jobOf(context: CoroutineContext): JobHandle = JobHandle(context[Job]!!)

    @JvmStatic fun isActive(context: CoroutineContext): Boolean = context[Job]?.isActive ?: true
}

/** awaitEachGesture, as compiled code calls it; job is the context's job (SuspendTask kinds 3 and 10). */
object CoroutineFunctions {
    @JvmStatic fun job(context: CoroutineContext): JobHandle = JobHandle(context[Job]!!)

    @JvmStatic fun awaitEachGesture(scope: PointerScope, block: Any, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { Gestures.awaitEachGesture(scope, block) }
}

/** Ref.ObjectRef */
class ObjectRef {
    @JvmField var element: Any? = null
}

/** hasNext, with the continuation passed. */
fun ChannelIterator<Any?>.b(continuation: Continuation<Any?>): Any? = SuspendShape.call(continuation) { hasNext() }

/** lock(null), with the continuation passed. */
fun Mutex.e(continuation: Continuation<Any?>): Any? = SuspendShape.call(continuation) { lock() }

/** Ref.ObjectRef */
class kv1 {
    @JvmField var g: Any? = null
}

/** Ref.FloatRef */
class hv1 {
    @JvmField var g: Float = 0f
}

/** Ref.IntRef */
class IntCounter {
    @JvmField var count: Int = 0
}

/** A scroll delta too small to move anything (under half a pixel). */
fun m90.O(value: Float): Boolean = abs(value) < 0.5f

/** launch */
fun ew0.J(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
    CoroutineLauncher.launch(scope, context, block, defaults)

/** Job's context key. */
val nk0.D: CoroutineContext.Key<Job> get() = Job

/** withTimeoutOrNull(timeMillis, block), with the continuation passed. */
@Suppress("UNCHECKED_CAST")
fun ea0.H(timeMillis: Long, block: Any, continuation: Continuation<Any?>): Any? = SuspendShape.call(continuation) {
    withTimeoutOrNull(timeMillis) { (block as suspend CoroutineScope.() -> Any?)(this) }
}

/** Velocity(x, y), packed. */
fun v80.c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Float.roundToInt */
fun s81.C(value: Float): Int = value.roundToInt()

/** invalidateDraw: the stand-in host draws nothing from nodes, so there is nothing to invalidate. */
fun NodeUpdates.redraw(node: Any?) {}

/** invalidateSemantics: as redraw. */
fun NodeUpdates.refresh(node: Any?) {}

open class OptionsHolder {
    @JvmField var h: Any? = null
}


/** animateScrollBy(value, spec): the stand-in scroll state has no frames, so it moves at once. */
fun i70.g(state: i22, value: Int, spec: Any?, continuation: Continuation<Any?>): Any? = X(state, value, continuation)

/** animateScrollBy(value): the position moves by [value] within 0..max; answers the distance moved. */
fun i70.X(state: i22, value: Int, continuation: Continuation<Any?>): Any? {
    val before = state.a.g()
    val after = (before + value).coerceIn(0, state.f.g())
    state.a.setIntValue(after)
    return (after - before).toFloat()
}

/** A copy status with its report ready. */
open class ReadyState

/** A copy status while the copy is being made. */
open class ActiveState

/** animateValueAsState's launch: animate to [target] unless it is already the target, then tell the listener. */
class RestartTask(
    private val target: Any?,
    private val animated: AnimatedValue,
    private val spec: MutableValue,
    private val listener: MutableValue,
    completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = SuspendShape.call(continuation as Continuation<Any?>) {
        if (target != animated.targetState.value) {
            animated.animateTo(target, spec.value)
            (listener.value as Function1<Any?, Any?>?)?.invoke(animated.currentValue())
        }
        Unit
    }
}

/** lock(null), with the continuation passed. */
fun Mutex.acquire(continuation: Continuation<Any?>): Any? = SuspendShape.call(continuation) { lock() }

/** withTimeoutOrNull(timeout, block), with the continuation passed. */
object Timeouts {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun runWithTimeout(timeout: kotlin.time.Duration, block: Any, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { withTimeoutOrNull(timeout) { (block as suspend CoroutineScope.() -> Any?)(this) } }
}
