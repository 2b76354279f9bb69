/*
 * Starts one sync operation of the host's syncer and waits for it: variant 0 runs pushSync.execute
 * and variant 1 runs pullSync.perform. As in the sibling blocks, invoke creates a fresh instance
 * bound to the passed continuation and runs it. label moves from 0 to 1 before the call, so a
 * resumption only rethrows a failure or returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProfileSyncSuspendLambda(
    @JvmField val host: ProfileSyncHost,
    completion: Continuation<Any?>,
    @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Only the host and variant are carried over, and any variant other than 0 maps to 1.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (variant) {
            0 -> ProfileSyncSuspendLambda(host, completion, 0)
            else -> ProfileSyncSuspendLambda(host, completion, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as ProfileSyncSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        // variant selects which of the two bodies sharing this class runs
        when (variant) {
            0 -> {
                if (label != 0) {
                    // Any label other than 0 or 1 means the block was resumed before it was
                    // started.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The syncer is read from the host on each run, so the current syncer is the
                    // one used.
                    val syncer = host.syncer
                    label = 1
                    // If execute completes without suspending, its return value is discarded and
                    // Unit is returned.
                    val outcome = syncer.pushSync.execute(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val syncer = host.syncer
                    label = 1
                    // As with execute, a non-suspending result of perform is dropped in favour of
                    // Unit.
                    val outcome = syncer.pullSync.perform(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
