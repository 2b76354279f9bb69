/*
 * Keeps a running flag around one launched block. executeAsync sets running, wraps the block in an
 * AuEvent and starts it undispatched in a ScopedJob tied to the caller's frame. running is cleared
 * once that start finishes without suspending, or once the frame is resumed with a successful
 * result. runAll is a separate helper that calls consume on every change of a ChangeBatch in index
 * order.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class BaseSyncTask(
    @JvmField val context: TaskOwner,
    @JvmField val body: Function2<Any?, Any?, Any?>,
    @JvmField var density: DensityScale
) {
    @JvmField
    var running = false

    @JvmField
    val buffer = AuBuffer(11)

    fun executeAsync(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
        val frame: ExecuteContinuation
        // the sign bit marks a frame that is being resumed by this call
        if (continuation is ExecuteContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the sign bit restores the stored label (1 after a suspension) before the
            // when below reads it.
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            // Any other continuation, or one not marked as resuming, gets a new frame that starts
            // at label 0.
            frame = ExecuteContinuation(this, continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                running = true
                val task = AuEvent(this, block, null, 20)
                // label is set before the start so that a resumption of this frame goes to the
                // label 1 branch, which then clears running.
                frame.label = 1
                val scope = ScopedJob(frame, frame.context)
                val outcome = CoroutineStarters.startUndispatched(scope, true, scope, task)
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        running = false
        return Unit
    }

    companion object {
        @JvmStatic
        fun runAll(batch: ChangeBatch) {
            // Size is read once and consume runs for indices 0 to size-1, so an empty batch does
            // nothing.
            val changes = batch.changes
            val size = changes.size
            for (i in 0 until size) {
                changes[i].consume()
            }
        }
    }
}
