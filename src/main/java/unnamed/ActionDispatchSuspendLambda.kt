/*
 * Runs a two-argument suspend block that sends one press-related interaction for a clickable node
 * through the node's dispatcher, written as a resumable state machine. invoke uses create to build
 * a fresh instance bound to the given continuation, then runs invokeSuspend once. label records
 * whether emit has already started, so a resumption with label 1 only checks the result and
 * finishes with Unit. Each fresh instance copies the variant, which decides which event is
 * emitted. When the host has no dispatcher, nothing is sent and Unit is returned at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Variants differ only in what is emitted. 0 and 1 wrap the request in PressInteraction.Cancel, 2
 * emits the request itself, and any other variant wraps it in PressInteraction.Release.
 */
class ActionDispatchSuspendLambda(
    @JvmField val host: ClickableNode,
    @JvmField val request: PressInteraction.Press,
    completion: Continuation<Any?>,
    @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the emit starts and 1 once the event has been handed to the
     * dispatcher; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * The value argument is ignored. The copy keeps host, request and variant, except that every
     * variant above 2 becomes 3, which selects the same Release branch.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (variant) {
            0 -> ActionDispatchSuspendLambda(host, request, completion, 0)
            1 -> ActionDispatchSuspendLambda(host, request, completion, 1)
            2 -> ActionDispatchSuspendLambda(host, request, completion, 2)
            else -> ActionDispatchSuspendLambda(host, request, completion, 3)
        }

    /**
     * p2 must be the continuation; p1 only reaches create, where it is unused. Each call runs a
     * fresh instance, so this instance's label stays untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as ActionDispatchSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        // This is a resumption after a suspended emit: a failure carried in result
                        // is rethrown, otherwise the branch falls through to Unit.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = host.dispatcher
                    if (dispatcher != null) {
                        val event = PressInteraction.Cancel(request)
                        // label is set before emit so that, if emit suspends, the later resumption
                        // takes the label 1 path instead of emitting a second Cancel.
                        label = 1
                        // Returning the suspension marker hands control back to the caller; the
                        // block completes through a later invokeSuspend call on this instance.
                        if (dispatcher.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = host.dispatcher
                    if (dispatcher != null) {
                        val event = PressInteraction.Cancel(request)
                        label = 1
                        if (dispatcher.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = host.dispatcher
                    if (dispatcher != null) {
                        // Unlike the other variants, variant 2 emits the original Press object
                        // itself rather than wrapping it.
                        label = 1
                        if (dispatcher.emit(request, this) === suspended) {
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
                    val dispatcher = host.dispatcher
                    if (dispatcher != null) {
                        // Variant 3, and through create any variant above 2, emits a Release for
                        // the stored press.
                        val event = PressInteraction.Release(request)
                        label = 1
                        if (dispatcher.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
        }
    }
}
