// Stands in for the coroutine job, flow-builder and frame-clock names that SuspendTask, SuspendSiteCoroutine
// and ObjectFactory call (kotlinx.coroutines' Job, the flow builders under other names, Compose's
// MonotonicFrameClock and its keys), each with only the members called.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

// ---- jobs

/** A coroutine Job as compiled code holds it: a context element, with join taking its continuation. */
open class JobHandle(@JvmField val job: Job) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Job

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = job[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = job.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = job.minusKey(key)

    val isCancelled: Boolean get() = job.isCancelled

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun cancellationException(): CancellationException = job.getCancellationException()

    fun cancel(cause: CancellationException?) = job.cancel(cause)

    fun complete(): Boolean = (job as CompletableJob).complete()

    fun join(completion: Continuation<Any?>): Any? = startSuspend(completion) { job.join() }
}

// ---- flow builders (BuilderFlow's other names): collecting runs the block on the collector.

class LambdaFlow(val kind: Int, private val block: Any?) {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(collector, completion)
}

class BlockFlow(val kind: Int, private val block: Any?) {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(collector, completion)
}

// ---- animation and frames

interface FrameClock {
    fun withFrame(callback: Any?, completion: Continuation<Any?>): Any?
}

object FrameClocks {
    fun clockOf(context: CoroutineContext): FrameClock =
        context[FrameClockKey] as FrameClock? ?: throw IllegalStateException("A frame clock is not available in this coroutine context")
}

/** The context key of the frame clock. */
object FrameClockKey : CoroutineContext.Key<CoroutineContext.Element>

object ContextKeys {
    @JvmField val FRAME_LOOP_GUARD: CoroutineContext.Key<CoroutineContext.Element> = FrameLoopGuardKey
}

object FrameLoopGuardKey : CoroutineContext.Key<CoroutineContext.Element>

class FrameCallback(@JvmField val target: Any?, @JvmField val state: Any?, @JvmField val scale: Any?, @JvmField val scope: Any?, val kind: Int)

class ScopeAction(val kind: Int, @JvmField val scope: Any?)

/** Whether a frame may run: true once the duration scale is above 0. */
class FramePredicate(val kind: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = (value as Float) > 0f
}
