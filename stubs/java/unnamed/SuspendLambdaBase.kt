// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of compiled suspend lambdas.
// The real one can't be extended outside the stdlib, and the project's lambdas override
// invokeSuspend(Any?) and create with their own continuation types. This base keeps its completion,
// runs invokeSuspend on each resume and hands the outcome on to the completion, as the real one does.
// Real suspending calls don't intercept this frame, so a resume that arrives where the frame's
// dispatcher would not run it is dispatched back to that dispatcher here.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambdaBase(private val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {
    fun getArity(): Int = arity

    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun create(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    /** result is the resumed value, or a Result.Failure whose exception ResultChecks.throwOnFailure throws. */
    abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        var frame = this
        var outcome = result
        while (true) {
            val next = frame.completion!!
            outcome = try {
                val value = frame.invokeSuspend(outcome.fold({ it }, { ResultChecks.failure(it) }))
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next is SuspendLambdaBase) {
                frame = next
            } else {
                next.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
