/*
 * Pushes the enabled flag of the RsState held by a state holder to a FlagSyncer, as a one-step
 * resumable state machine. Variant 0 calls updateFlag(true) only when the flag is set and
 * otherwise finishes immediately. Variant 1 always calls syncFlag with the current flag value,
 * whether true or false. invoke creates a fresh instance for the supplied continuation and runs
 * it, and label tells a resumption that the call has already been made.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlagSyncSuspendLambda(
    @JvmField val syncer: FlagSyncer,
    @JvmField val state: RsStateHolder,
    completion: Continuation<Any?>,
    @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * The value argument is unused; every variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (variant) {
            0 -> FlagSyncSuspendLambda(syncer, state, completion, 0)
            else -> FlagSyncSuspendLambda(syncer, state, completion, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as FlagSyncSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // only pushes the flag when the current state has it set
                    if ((state.value as RsState).enabled) {
                        // label is marked before the call so that a resumption after suspension
                        // only rethrows a failure and returns Unit.
                        label = 1
                        if (syncer.updateFlag(true, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // state.value must be an RsState, or the cast throws ClassCastException before
                    // any sync starts.
                    val enabled = (state.value as RsState).enabled
                    label = 1
                    if (syncer.syncFlag(enabled, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
