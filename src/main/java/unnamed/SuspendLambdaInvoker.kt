/*
 * Suspend body that replays items against the previous StateValue when enabled, logs any messages
 * the replay collected, and emits the replayed value downstream if it differs. d builds a fresh
 * instance holding the scope and previous value and starts it. label marks whether the replay (1)
 * or the emit (2) is pending, and collector, current and messages carry state across the replay's
 * suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambdaInvoker(
    val enabled: Boolean,
    val logger: AnalyticsHolder,
    val items: ArrayList<Any?>,
    val source: DataSource,
    val settings: Settings,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(3, completion), qi0 {

    var collector: CollectorScope? = null
    var current: StateValue? = null
    var messages: ArrayList<Any?>? = null
    var label: Int = 0

    override fun d(scope: Any?, value: Any?, completion: Any?): Any? {
        val instance = SuspendLambdaInvoker(enabled, logger, items, source, settings, completion as Continuation<Any?>?)
        instance.collector = scope as CollectorScope?
        instance.current = value as StateValue?
        return instance.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = collector
        val previous = current
        val pending: List<Any?>
        val next: Any?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // When disabled, nothing is replayed, logged or emitted.
                if (!enabled) return Unit
                val list = ArrayList<Any?>()
                collector = scope
                current = previous
                messages = list
                label = 1
                next = ReplayHelper.replay(items, source, settings, previous, list, this)
                if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                pending = list
            }
            1 -> {
                pending = messages!!
                ResultChecks.throwOnFailure(result)
                next = result
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val last = next as StateValue?
        if (pending.size > 0) {
            // Messages are logged as one entry joined by newlines, so ["a", "b"] becomes "a\nb";
            // an empty list logs nothing.
            val message = pending.joinToString("\n")
            logger.log(message)
        }
        // Emission is skipped when the replayed value equals previous; the fields are cleared
        // first, since label 2 only rethrows a failure.
        if (last != previous) {
            collector = null
            current = null
            messages = null
            label = 2
            if (scope!!.downstream.emit(this, last) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
