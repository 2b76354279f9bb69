// Stands in for kotlin.coroutines names under the app's other names: Continuation, CoroutineContext
// and EmptyCoroutineContext. Each hands on to the real one. The continuation base classes are rx,
// SuspendFrame, Continuation and SuspendLambdaBase.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Continuation, as Java files name it (ResumableResult implements it). */
interface qx : Continuation<Any?>

/** The completion a ContinuationImpl frame (RetryContinuation, StateContinuation, SuspendingStateMachine) is built on. */
interface ContinuationWithScope : Continuation<Any?>

/** CoroutineContext. */
interface lz : CoroutineContext

/** EmptyCoroutineContext; g is the instance. */
object nb0 : lz, CoroutineContext by EmptyCoroutineContext {
    @JvmField
    val g: lz = this

    override fun toString(): String = EmptyCoroutineContext.toString()
}
