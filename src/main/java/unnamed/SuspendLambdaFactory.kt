/*
 * Runs one of four suspend bodies selected by kind, each written as a resumable state machine
 * driven by label. Kind 0 drains a channel and hands each element, or a newer buffered one, to a
 * RestartTask. Kind 1 scrolls windowInfo to a section or to its end once the keyboard state is
 * ready or active. Kinds 2 and 3 run a handler while holding a mutator's lock, and kind 3 also
 * cancels the mutation it replaces. create copies the captured values into a fresh instance that
 * invoke then runs, and the fields flow, value, source and target act as saved locals across
 * suspension.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex

internal class SuspendLambdaFactory : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    constructor(
        switchScope: ReceiveChannel<Any?>,
        switchRestart: RestartController,
        winMax: MutableValue,
        winStop: MutableValue,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 0 keeps the channel in source, the restart controller in target and the two
        // MutableValues in stateA and stateB; the CoroutineScope arrives later in value through
        // create.
        kind = 0
        this.source = switchScope
        this.target = switchRestart
        this.stateA = winMax
        this.stateB = winStop
    }

    /**
     * Used for kinds 2 and 3: stateA holds the nd1 or od1 mutator and stateB the handler run under
     * its lock, and the scope arrives later in target through create.
     */
    constructor(eventFlow: Any?, handler: Function1<Any?, Any?>, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.stateA = eventFlow
        this.stateB = handler
    }

    constructor(
        scope: NavigationViewModel,
        windowInfo: i22,
        isLandscape: LayoutRegistry,
        screen: k40,
        keyboardSafeArea: MutableValue,
        keyboardHeightPx: MutableValue,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 1 captures every input up front, so its create ignores the argument it is given.
        kind = 1
        this.flow = scope
        this.value = windowInfo
        this.source = isLandscape
        this.target = screen
        this.stateA = keyboardSafeArea
        this.stateB = keyboardHeightPx
    }

    /**
     * Resume point of the current kind's state machine; it is 0 on first entry, and any label a
     * kind does not handle throws IllegalStateException.
     */
    var label: Int = 0
    val kind: Int
    var flow: Any? = null
    var value: Any? = null
    var source: Any? = null
    var target: Any? = null
    val stateA: Any?
    val stateB: Any?

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (kind) {
        // Kind 0 stores the create argument in value, kinds 2 and 3 store it in target, and kind 1
        // only copies its six captured values.
        0 -> {
            val switchScope = source as ReceiveChannel<Any?>
            val switchRestart = target as RestartController
            val winMax = stateA as MutableValue
            val winStop = stateB as MutableValue
            SuspendLambdaFactory(switchScope, switchRestart, winMax, winStop, completion).also {
                it.value = value
            }
        }
        1 -> {
            val originalA = flow as NavigationViewModel
            val windowInfo = this.value as i22
            val isLandscape = source as LayoutRegistry
            val screen = target as k40
            val keyboardSafeArea = stateA as MutableValue
            val keyboardHeightPx = stateB as MutableValue
            SuspendLambdaFactory(
                originalA,
                windowInfo,
                isLandscape,
                screen,
                keyboardSafeArea,
                keyboardHeightPx,
                completion
            )
        }
        2 -> {
            val eventFlow = stateA as nd1
            val handler = stateB as Function1<Any?, Any?>
            SuspendLambdaFactory(eventFlow, handler, completion, 2).also {
                it.target = value
            }
        }
        else -> {
            // Every kind other than 0, 1 and 2 lands here and is rebuilt as kind 3 with an od1
            // mutator.
            val eventFlow = stateA as od1
            val handler = stateB as Function1<Any?, Any?>
            SuspendLambdaFactory(eventFlow, handler, completion, 3).also {
                it.target = value
            }
        }
    }

    /**
     * invoke builds a fresh copy through create and starts it with Unit, so the receiver's own
     * label and fields are not advanced.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<Any?>) as SuspendLambdaFactory).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val switchScope = source as ReceiveChannel<Any?>
                val iterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = value as CoroutineScope
                        iterator = switchScope.iterator()
                        value = scope
                        flow = iterator
                        label = 1
                        // iterator.b answers either a Boolean or COROUTINE_SUSPENDED; in the
                        // second case the Boolean later comes back as result at label 1.
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        iterator = flow as ChannelIterator<Any?>
                        scope = value as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                do {
                    // A false answer ends the loop with Unit.
                    if (!(hasNext as Boolean)) return Unit
                    val element = iterator.next()
                    // Prefer the most recent buffered element over the one just received
                    val latest = switchScope.tryReceive().getOrNull()
                    // If 1, 2 and 3 are queued when the loop wakes, next() gives 1 and tryReceive
                    // gives 2, so the task gets 2 and 1 is dropped; 3 is handled on the next pass,
                    // because each pass takes at most one extra element.
                    val item = latest ?: element
                    val switchRestart = target as RestartController
                    val winMax = stateA as MutableValue
                    val winStop = stateB as MutableValue
                    ew0.J(scope, null, RestartTask(item, switchRestart, winMax, winStop, null, 1), 3)
                    value = scope
                    flow = iterator
                    label = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            1 -> {
                val screen = target as k40
                val windowInfo = value as i22
                val keyboardHeightPx = stateB as MutableValue
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        (stateA as MutableValue).setValue(null)
                        // Only a ReadyState or ActiveState in keyboardHeightPx lets the body
                        // continue; stateA has already been cleared either way.
                        if (keyboardHeightPx.getValue() !is ReadyState && keyboardHeightPx.getValue() !is ActiveState) {
                            return Unit
                        }
                        // Outside "copy" mode the body scrolls straight to windowInfo.f.g() minus
                        // windowInfo.a.g() with an oa2(7, null) spec, as label 3, and finishes; in
                        // "copy" mode it first calls gi.u(200L) as label 1 and then picks a
                        // section target.
                        if ((flow as NavigationViewModel).mode() != "copy") {
                            val maxValue = windowInfo.f.g()
                            label = 3
                            val spec = oa2(7, null)
                            if (i70.g(windowInfo, maxValue - windowInfo.a.g(), spec, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        label = 1
                        if (gi.u(200L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    // Labels 2 and 3 resume after a final scroll call and only rethrow a failure.
                    2, 3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val isLandscape = source as LayoutRegistry
                var viewWidth = windowInfo.f.g()
                val marginPx = screen.z(20.0f)
                val scrollThreshold = screen.z(12.0f)
                val groups = isLandscape.coordinates
                val introGroup = groups["intro"]
                // Scroll to the furthest attached section that still fits within the scroll range
                if (introGroup != null && introGroup.B()) {
                    // Positions are the low 32 bits of M(0L) read as a float. Each attached group
                    // maps to s81.C(top + marginPx - introLeft - scrollThreshold), floored at 0;
                    // with introLeft 100, marginPx 20 and scrollThreshold 12, a group at 500 gives
                    // s81.C(408f).
                    val introLeft = Float.fromBits((introGroup.M(0L) and 0xffffffffL).toInt())
                    val halfWidths = groups.values
                        .filter { it.B() }
                        .map { group ->
                            val top = Float.fromBits((group.M(0L) and 0xffffffffL).toInt())
                            max(s81.C(top + marginPx - introLeft - scrollThreshold), 0)
                        }
                    // Candidates beyond the starting viewWidth are dropped and the largest one
                    // left becomes the target; if none is left, or no attached "intro" group
                    // exists, the target stays at windowInfo.f.g().
                    val rightEdges = halfWidths.filter { it <= viewWidth }
                    val offX = rightEdges.maxOrNull()
                    if (offX != null) {
                        viewWidth = offX
                    }
                }
                label = 2
                // The scroll amount passed is relative: target minus windowInfo.a.g().
                if (i70.X(windowInfo, viewWidth - windowInfo.a.g(), this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            2 -> {
                // Kind 2 registers a kd1 entry built from gd1.Default and the caller's Job, waits
                // on the mutator's lock, runs the handler with this as its continuation, and then
                // releases both.
                var mutator = stateA as nd1
                val mutex: Mutex
                val entry: kd1
                var output: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0, 1 -> {
                        val block: Function1<Any?, Any?>
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            // The Job is read from the scope in target under the nk0.D key; the !!
                            // throws NullPointerException when the context has none.
                            val job = (target as CoroutineScope).coroutineContext.get(nk0.D)!! as Job
                            entry = kd1(gd1.Default, job)
                            mutator.a(entry)
                            val lock = mutator.b
                            block = stateB as Function1<Any?, Any?>
                            target = entry
                            flow = lock
                            value = block
                            source = mutator
                            label = 1
                            if (lock.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            mutex = lock
                        } else {
                            mutator = source as nd1
                            block = value as Function1<Any?, Any?>
                            mutex = flow as Mutex
                            entry = target as kd1
                            ResultChecks.throwOnFailure(result)
                        }
                        // The fields are rearranged so that label 2 finds mutator in value, the
                        // lock in flow and the entry in target; a throw from the handler is kept
                        // in failure instead of propagating, so the release below still runs.
                        try {
                            target = entry
                            flow = mutex
                            value = mutator
                            source = null
                            label = 2
                            output = block.invoke(this)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        if (failure == null && output === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Label 2 resumes after a suspended handler, and a failed result is caught the
                    // same way.
                    2 -> {
                        mutator = value as nd1
                        mutex = flow as Mutex
                        entry = target as kd1
                        try {
                            ResultChecks.throwOnFailure(result)
                            output = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Release the current mutation slot and the lock on both success and failure
                try {
                    val lastMutation = mutator.a
                    // The slot is cleared only while it still holds this entry: a failed
                    // compareAndSet is retried only if the slot still reads as entry, so an entry
                    // installed by a newer mutation stays. The unlock is in finally, so the lock
                    // is released even if clearing throws.
                    while (!lastMutation.compareAndSet(entry, null) && lastMutation.get() === entry) {
                    }
                } finally {
                    mutex.unlock(null)
                }
                // A handler failure is rethrown only after the release; otherwise the handler's
                // output is returned.
                if (failure != null) throw failure
                return output
            }
            else -> {
                // Kind 3 follows kind 2, but its ld1 entry is installed in place of any earlier
                // mutation.
                var mutator = stateA as od1
                val mutex: Mutex
                val entry: ld1
                var output: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0, 1 -> {
                        val block: Function1<Any?, Any?>
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            val job = (target as CoroutineScope).coroutineContext.get(nk0.D)!! as Job
                            entry = ld1(job)
                            val lastMutation = mutator.a
                            // Install this mutation, cancelling the one it replaces
                            while (true) {
                                // Each pass reads the current entry and tries compareAndSet to
                                // swap in this one, retrying only while the slot still shows the
                                // same previous; if another mutation got in first, the outer loop
                                // reads again.
                                val previous = lastMutation.get() as ld1?
                                if (previous != null) {
                                    val priority = hd1.Default
                                    if (priority.compareTo(priority) < 0) {
                                        throw CancellationException("Current mutation had a higher priority")
                                    }
                                }
                                var installed = false
                                do {
                                    if (lastMutation.compareAndSet(previous, entry)) {
                                        installed = true
                                        break
                                    }
                                } while (lastMutation.get() === previous)
                                if (installed) {
                                    if (previous != null) {
                                        // The replaced entry's a is cancelled only after a
                                        // successful swap, so only the mutation actually displaced
                                        // is interrupted.
                                        previous.a.cancel(jd1("Mutation interrupted"))
                                    }
                                    break
                                }
                            }
                            val lock = mutator.b
                            block = stateB as Function1<Any?, Any?>
                            target = entry
                            flow = lock
                            value = block
                            source = mutator
                            label = 1
                            if (lock.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            mutex = lock
                        } else {
                            mutator = source as od1
                            block = value as Function1<Any?, Any?>
                            mutex = flow as Mutex
                            entry = target as ld1
                            ResultChecks.throwOnFailure(result)
                        }
                        try {
                            target = entry
                            flow = mutex
                            value = mutator
                            source = null
                            label = 2
                            output = block.invoke(this)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        if (failure == null && output === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> {
                        mutator = value as od1
                        mutex = flow as Mutex
                        entry = target as ld1
                        try {
                            ResultChecks.throwOnFailure(result)
                            output = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val lastMutation = mutator.a
                    // As in kind 2, the slot is cleared only if it still holds this entry, so a
                    // mutation that displaced this one keeps its place.
                    while (!lastMutation.compareAndSet(entry, null) && lastMutation.get() === entry) {
                    }
                } finally {
                    mutex.unlock(null)
                }
                if (failure != null) throw failure
                return output
            }
        }
    }
}
