// The Java shape of a suspend call (a trailing Continuation argument, answering the result or
// COROUTINE_SUSPENDED). The app's explicit-continuation code calls stand-ins in that shape; where
// the callee is a real suspend function of a served library, the stand-in hands on through call().
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object SuspendShape {
    /** Runs [block] for [continuation]: its result now, or COROUTINE_SUSPENDED and [continuation] resumed later. */
    @JvmStatic
    fun call(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)
}
