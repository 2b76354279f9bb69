// Stands in for the pieces BaseSyncTask (a Compose-like pointer-input base whose library is not known)
// names: its owner and density (`TaskOwner`, `DensityScale`), its event buffer (`AuBuffer`), the block it
// runs in a coroutine scope (`AuEvent`), and coroutineScope's machinery as compiled code calls it
// (`ScopedJob`, the scope coroutine; `CoroutineStarters.startUndispatched`, which hands on to the real
// coroutineScope). Its frame is ExecuteContinuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

interface TaskOwner

interface DensityScale

/** The task's event buffer (kind as built). */
class AuBuffer(@JvmField val kind: Int)

/** The block executeAsync runs (kind 20): the task's block, in the coroutine scope. */
class AuEvent(private val task: BaseSyncTask, private val block: Function2<Any?, Any?, Any?>, completion: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.invoke(scope, continuation)
}

/** The scope coroutine of coroutineScope: the caller's frame and context. */
class ScopedJob(@JvmField val continuation: Continuation<Any?>, @JvmField val context: CoroutineContext)

object CoroutineStarters {
    /** startUndispatchedOrReturn(receiver, block) of a scope coroutine: coroutineScope { block() } for its frame. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun startUndispatched(scope: ScopedJob, undispatched: Boolean, receiver: Any?, block: Any): Any? =
        SuspendShape.call(scope.continuation) { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } }
}
