// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import com.dokar.quickjs.QuickJs
import com.dokar.quickjs.converter.castValueOr
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.UByteArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.sync.Mutex

/**
 * Bodies of several two-argument suspend lambdas sharing one class; [siteId] selects the body.
 */
class SuspendSiteCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine in invokeSuspend. It is 0 on the first run. Each site sets
     * it just before a suspending call, so the next invokeSuspend goes to the branch that finishes
     * that call. A value the running site never set leads to IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses both the body that invokeSuspend runs and the constructor that create uses. It is
     * fixed at construction. In create, any value outside 0..16 becomes 17, which invokeSuspend
     * handles in its last branch.
     */
    @JvmField
    val siteId: Int

    /**
     * Captured value whose role depends on the site. For example, it is the EventPump at site 16,
     * the SharedState at site 6, the target MutableValue at site 9 and the SubmitCoreRunner at
     * site 11.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    var first: Any? = null

    /**
     * Captured slot. Sites that suspend also use it to keep a local across a suspension and read
     * it back on resume.
     */
    @JvmField
    var second: Any? = null

    /**
     * Captured slot. Site 16 also uses it to keep the pending dispatch target while waiting on the
     * queue.
     */
    @JvmField
    var third: Any? = null

    /**
     * Builds site 16 with only the pump captured. create fills first with the lambda argument,
     * which is the CoroutineScope.
     */
    constructor(pump: EventPump, completion: Continuation<Any?>?) : super(2, completion) {
        siteId = 16
        receiver = pump
    }

    /**
     * Builds a site that captures two values. first and second stay null unless create later
     * stores the lambda argument in first.
     */
    constructor(third: Any?, receiver: Any?, completion: Continuation<Any?>?, siteId: Int) : super(2, completion) {
        this.siteId = siteId
        this.third = third
        this.receiver = receiver
    }

    /**
     * Builds a site that captures three values. Site 6 uses this form to build its site-5
     * template, passing upstream, shared and the initial value as second, third and receiver.
     */
    constructor(second: Any?, third: Any?, receiver: Any?, completion: Continuation<Any?>?, siteId: Int) : super(2, completion) {
        this.siteId = siteId
        this.second = second
        this.third = third
        this.receiver = receiver
    }

    /**
     * Builds a site that captures four values. Sites 1 to 4, 13 and 17 keep all their inputs this
     * way and ignore the lambda argument in create.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        receiver: Any?,
        completion: Continuation<Any?>?,
        siteId: Int,
    ) : super(2, completion) {
        this.siteId = siteId
        this.first = first
        this.second = second
        this.third = third
        this.receiver = receiver
    }

    /**
     * Builds site 6. The initial value goes into first, and it is later handed to site 5 as its
     * receiver, where a reset command writes it back into the shared state.
     */
    constructor(
        policy: SharingPolicy,
        upstream: ValueFlow,
        shared: SharedState,
        initial: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        siteId = 6
        second = policy
        third = upstream
        receiver = shared
        first = initial
    }

    /**
     * Makes a fresh instance for each call, so every run has its own label and spill slots, and
     * the template is left unchanged. Sites 0, 5, 7, 14, 15 and 16 store the lambda argument in
     * first. All other sites drop it. For site 6 the casts throw ClassCastException if the
     * captured fields have other types.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        val created: SuspendSiteCoroutine = when (siteId) {
            0 -> SuspendSiteCoroutine(second, third, receiver, cont, 0).also { it.first = value }
            1 -> SuspendSiteCoroutine(first, second, third, receiver, cont, 1)
            2 -> SuspendSiteCoroutine(first, second, third, receiver, cont, 2)
            3 -> SuspendSiteCoroutine(first, second, third, receiver, cont, 3)
            4 -> SuspendSiteCoroutine(first, second, third, receiver, cont, 4)
            5 -> SuspendSiteCoroutine(second, third, receiver, cont, 5).also { it.first = value }
            6 -> SuspendSiteCoroutine(second as SharingPolicy, third as ValueFlow, receiver as SharedState, first, cont)
            7 -> SuspendSiteCoroutine(third, receiver, cont, 7).also { it.first = value }
            8 -> SuspendSiteCoroutine(third, receiver, cont, 8)
            9 -> SuspendSiteCoroutine(second, third, receiver, cont, 9)
            10 -> SuspendSiteCoroutine(second, third, receiver, cont, 10)
            11 -> SuspendSiteCoroutine(third, receiver, cont, 11)
            12 -> SuspendSiteCoroutine(second, third, receiver, cont, 12)
            13 -> SuspendSiteCoroutine(first, second, third, receiver, cont, 13)
            14 -> SuspendSiteCoroutine(second, third, receiver, cont, 14).also { it.first = value }
            15 -> SuspendSiteCoroutine(second, third, receiver, cont, 15).also { it.first = value }
            16 -> SuspendSiteCoroutine(receiver as EventPump, cont).also { it.first = value }
            else -> SuspendSiteCoroutine(first, second, third, receiver, cont, 17)
        }
        // The copy is returned as a Continuation, and invoke casts it back to reach invokeSuspend.
        return created as Continuation<Unit>
    }

    /**
     * p2 is the caller's continuation. The fresh copy starts at label 0 with a successful Unit
     * result, so its first getOrThrow passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as SuspendSiteCoroutine).invokeSuspend(Result.success(Unit))
        // Sites 0 and 7 never complete normally.
        return when (siteId) {
            0, 7 -> COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    /**
     * Each branch below is a small state machine over label. Returning COROUTINE_SUSPENDED means
     * the callee keeps this object as its continuation and later calls invokeSuspend again with
     * its own result. Any other return value completes the lambda.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The marker is compared by identity with each callee's return value to tell a suspension
        // apart from an immediate result.
        val suspended = COROUTINE_SUSPENDED
        when (siteId) {
            // Site 0 launches a SuspendSiteBlock built from all captured fields and waits on it.
            // Whether the launch returns at once or resumes later, the branch then throws
            // NothingValueException, so it never yields a value.
            0 -> {
                when {
                    label == 0 -> {
                        // Rethrows a failure passed in on the first resume before any work is
                        // done.
                        result.getOrThrow()
                        val block = SuspendSiteBlock(first, second, third, receiver, null, 0)
                        // label is set before the call, so a resume from the launched block goes
                        // to the label-1 branch.
                        label = 1
                        if (CoroutineLauncher.launch(block, this) === suspended) {
                            return suspended
                        }
                    }
                    label != 1 -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    else -> result.getOrThrow()
                }
                throw NothingValueException()
                return null
            }
            // Site 1 animates the AnimatedValue in second toward the target in first. It returns
            // at once if the target already equals targetState. After the animation it passes the
            // current value to an optional callback.
            1 -> {
                val target = first
                val animated = second as AnimatedValue
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The comparison uses equals. On this early return the callback is not called.
                    if (target == animated.targetState.getValue()) {
                        return Unit
                    }
                    // The animation spec is read from the MutableValue when the animation starts,
                    // not when the lambda was built.
                    val spec = (third as MutableValue).getValue() as AnimationConfig
                    label = 1
                    if (AnimatedValue.animateTo(animated, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is read only after animateTo has finished, so a callback swapped in
                // during the animation is the one that runs. A null callback skips the
                // notification.
                val callback = (receiver as MutableValue).getValue() as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(animated.currentValue())
                }
                return Unit
            }
            // Site 2 serves a scroll-capture request. It converts the requested Rect to IntBounds,
            // asks the handler for an image, and passes the bounds returned by the handler back to
            // the Consumer as a Rect.
            2 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession
                    val rect = third as Rect
                    // The field order is kept as left, top, right, bottom. For example, Rect(0,
                    // 10, 100, 200) becomes IntBounds(0, 10, 100, 200).
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = handler.requestImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // On the resume path the bounds arrive as the result value. On the direct path
                // they come from requestImage.
                val bounds = captured as IntBounds
                (receiver as Consumer<Any?>).accept(GeometryUtils.toRect(bounds))
                return Unit
            }
            // Site 3 starts a copy only when the editor mode equals "copy" and the copy state
            // equals CopyIdle. In every other case it returns Unit without touching the session.
            3 -> {
                val session = second as DocumentViewModel
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    if ((first as EditorState).mode() == "copy" &&
                        (third as MutableValue).getValue() as CopyState == CopyIdle
                    ) {
                        // The options are applied before prepareCopy, so the copy is prepared with
                        // them in place.
                        session.applyOptions(CopyRequest(true, true, true, true))
                        // The enabled flag is read from the settings' current value at the moment
                        // the copy starts.
                        val enabled = ((receiver as MutableValue).getValue() as CopySettings).enabled
                        label = 1
                        if (session.prepareCopy(enabled, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            // Site 4 saves the bytes in second through the editor's storage, under the session's
            // file name. Only when save yields true does it log the kept event and set the
            // receiver state to "copySaved".
            4 -> {
                val session = third as DocumentViewModel
                val saved: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    saved = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val storage = (first as EditorState).storage
                    val bytes = second as ByteArray
                    val name = session.fileName()
                    label = 1
                    saved = storage.save(bytes, name, this)
                    if (saved === suspended) {
                        return suspended
                    }
                }
                // A false result leaves both the log and the state untouched.
                if (saved as Boolean) {
                    val logger = (session.services.tracking as TrackingHub).logger as EventLogger
                    // A single-entry immutable map is built with the attribute how set to save.
                    val attributes = Collections.singletonMap("how", "save")
                    logger.invoke("copy.kept", attributes)
                    (receiver as MutableValue).setValue("copySaved")
                }
                return Unit
            }
            // Site 5 handles one SharingAction. Ordinal 0 collects upstream into shared. Ordinal 1
            // does nothing. Ordinal 2 resets shared to the initial value held in receiver. Any
            // other ordinal throws NoWhenBranchMatchedException, and a null command throws at the
            // not-null assertion.
            5 -> {
                val shared = third as SharedState
                val command = first as SharingAction?
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    val ordinal = command!!.ordinal
                    if (ordinal == 0) {
                        val upstream = second as ValueFlow
                        // first is cleared before the collection, which may run for a long time,
                        // so this coroutine no longer references the command.
                        first = null
                        label = 1
                        // Collection ends only when upstream finishes or this coroutine is
                        // cancelled. The resume at label 1 then just completes.
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (ordinal == 1) {
                        return Unit
                    }
                    if (ordinal == 2) {
                        // A receiver that is NO_VALUE means no initial value was given, so there
                        // is nothing to reset to.
                        if (receiver === FlowSymbols.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.updateState(null, receiver)
                        return Unit
                    }
                    throw NoWhenBranchMatchedException()
                }
                return null
            }
            // Site 6 feeds upstream into shared according to policy. EAGER collects at once (label
            // 1). LAZY first waits on the subscription count (label 2) and then collects (label
            // 3). Any other policy turns the counts into commands that drive site 5 (label 4).
            6 -> {
                val upstream = third as ValueFlow
                val shared = receiver as SharedState
                // Labels 1, 3 and 4 follow a final call, so a resume there only rethrows a failure
                // and completes. Label 2 falls through to start collecting.
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val policy = second as SharingPolicy
                    // Both policies are compared by identity, so only those exact instances select
                    // the eager or lazy path.
                    if (policy === SharingPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (policy !== SharingPolicies.LAZY) {
                        // Repeated equal commands are dropped, so site 5 runs again only when the
                        // command changes.
                        val commands = FlowOperators.distinctUntilChanged(policy.commands(shared.subscriptionCount()))
                        // This template has no completion of its own. Each command runs through
                        // its create, which builds a new instance with the command stored in
                        // first.
                        val body = SuspendSiteCoroutine(upstream, shared, first, null, 5)
                        label = 4
                        val transform = LatestTransform(body, null, 0)
                        val baseContext: CoroutineContext = EmptyCoroutineContext
                        var overflow = BufferOverflow.SUSPEND
                        // The buffered flow is built with capacity -2 and SUSPEND. Its capacity
                        // and overflow are then read back and possibly rebuilt.
                        val buffered = BufferedFlow(transform, commands, baseContext, -2, overflow)
                        val fusedContext = buffered.context
                        baseContext.plus(fusedContext)
                        val currentOverflow = buffered.overflow
                        val currentCapacity = buffered.capacity
                        var capacity = 0
                        // Worked case: if buffered.capacity reads back as -2, capacity stays 0 and
                        // overflow takes buffered.overflow. Because 0 differs from -2, the flow is
                        // rebuilt with capacity 0. Any other negative capacity, such as -1,
                        // becomes Int.MAX_VALUE.
                        if (overflow == BufferOverflow.SUSPEND) {
                            if (currentCapacity != -3 && currentCapacity != -2) {
                                capacity = currentCapacity + 0
                                if (capacity < 0) {
                                    capacity = Int.MAX_VALUE
                                }
                            }
                            overflow = currentOverflow
                        }
                        var collected = (
                            if (fusedContext != fusedContext || capacity != currentCapacity || overflow != currentOverflow) {
                                BufferedFlow(buffered.transform, buffered.source, fusedContext, capacity, overflow)
                            } else {
                                buffered
                            }
                        ).collect(DiscardingCollector.INSTANCE, this)
                        if (collected !== suspended) {
                            collected = Unit
                        }
                        // Any immediate result is turned into Unit, so only a real suspension is
                        // passed up.
                        if ((if (collected !== suspended) Unit else collected) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // LAZY waits for the first subscription count that CountPredicate accepts.
                    val subscriptionCount = shared.subscriptionCount()
                    val predicate = CountPredicate(2, null)
                    label = 2
                    if (FlowTerminals.awaitFirst(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // This is reached either directly after the wait or when label 2 resumes. Both
                // paths then collect upstream into shared.
                label = 3
                if (upstream.collect(shared, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Site 7 runs a per-frame loop. scale starts at 1.0. Each pass runs a FrameCallback on
            // the context's frame clock. When scale becomes 0, the loop waits until a BlockFlow
            // value passes FramePredicate before the next frame. The loop leaves only through the
            // FRAME_LOOP_GUARD check.
            7 -> {
                val scale: Ref.FloatRef
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // The label-2 resume restores scope and scale from the spill slots and
                        // then re-enters the frame loop.
                        scale = second as Ref.FloatRef
                        scope = first as CoroutineScope
                        result.getOrThrow()
                    } else {
                        // The label-1 resume follows a finished frame. It runs the same zero-scale
                        // wait as the loop body before going back into the loop.
                        scale = second as Ref.FloatRef
                        scope = first as CoroutineScope
                        result.getOrThrow()
                        if (scale.element == 0.0f) {
                            val action = ScopeAction(14, scope)
                            val block = SuspendSiteBlock(action, null)
                            val flow = BlockFlow(1, block)
                            val predicate = FramePredicate(2, null)
                            // scope and scale are spilled before suspending, so the label-2 resume
                            // can restore them.
                            first = scope
                            second = scale
                            label = 2
                            if (FlowTerminals.awaitFirst(flow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = first as CoroutineScope
                    // The scale is kept in a shared Ref, so the callback and this loop see the
                    // same float.
                    scale = Ref.FloatRef()
                    scale.element = 1.0f
                }
                while (true) {
                    // A new callback is built for each frame with the current scope and scale. Any
                    // change it makes to scale.element is seen by the zero check after the frame.
                    val callback = FrameCallback(third, receiver, scale, scope, 2)
                    first = scope
                    second = scale
                    label = 1
                    // The guard is checked before each frame. When this coroutine's context
                    // contains the key, the loop stops without asking for another frame.
                    if (context.get(ContextKeys.FRAME_LOOP_GUARD) != null) {
                        io.sentry.q.f()
                        break
                    }
                    if (FrameClocks.clockOf(context).withFrame(callback, this) === suspended) {
                        return suspended
                    }
                    // A scale of exactly 0.0 pauses frame requests until the awaited flow produces
                    // an accepted value.
                    if (scale.element == 0.0f) {
                        val action = ScopeAction(14, scope)
                        val block = SuspendSiteBlock(action, null)
                        val flow = BlockFlow(1, block)
                        val predicate = FramePredicate(2, null)
                        first = scope
                        second = scale
                        label = 2
                        if (FlowTerminals.awaitFirst(flow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return null
            }
            // Site 8 gets a live TextClassifier while holding holder.lock. It then releases the
            // lock and runs ClassifierTask with a 200 ms timeout, returning that task's result.
            // The labels track the lock acquisition (1), the classifier load (2) and the task (3).
            8 -> {
                val unit = DurationUnit.MILLISECONDS
                val lock: Mutex
                val classifier: TextClassifier?
                when (label) {
                    0, 1 -> {
                        val holder: ClassifierHolder
                        if (label == 0) {
                            result.getOrThrow()
                            holder = third as ClassifierHolder
                            val heldLock = holder.lock
                            lock = heldLock
                            // The lock and holder are spilled, so the label-1 resume can restore
                            // them after acquire suspends.
                            first = lock
                            second = holder
                            label = 1
                            if (heldLock.acquire(this) === suspended) {
                                return suspended
                            }
                        } else {
                            holder = second as ClassifierHolder
                            lock = first as Mutex
                            result.getOrThrow()
                        }
                        classifier = try {
                            val current = holder.classifier
                            // A cached classifier is reused only while it is not destroyed.
                            // Otherwise a new one is loaded with a 300 ms timeout.
                            if (current != null && !current.isDestroyed) {
                                current
                            } else {
                                val timeout = 300L.toDuration(unit)
                                val loader = ClassifierLoader(holder, null, 0)
                                first = lock
                                // The holder is no longer needed after this point, so only the
                                // lock is kept for the label-2 resume.
                                second = null
                                label = 2
                                val loaded = Timeouts.runWithTimeout(timeout, loader, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                                // The load may yield null, and that null is passed on to
                                // ClassifierTask.
                                loaded as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            // The lock is released on any failure inside the locked section before
                            // the exception is rethrown, so the mutex is not left held.
                            lock.unlock(null)
                            throw e
                        }
                    }
                    2 -> {
                        lock = first as Mutex
                        classifier = try {
                            result.getOrThrow() as TextClassifier?
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                    }
                    3 -> {
                        // At label 3 the task's result becomes this coroutine's result, and any
                        // failure is rethrown unchanged.
                        return result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The lock is released before the task runs, so other callers can reach the holder
                // while classification proceeds.
                lock.unlock(null)
                val timeout = 200L.toDuration(unit)
                val task = ClassifierTask(classifier, receiver, null, 25)
                // The spill slots are cleared because nothing is needed after the final call.
                first = null
                second = null
                label = 3
                val outcome = Timeouts.runWithTimeout(timeout, task, this)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Site 9 reads the current string from the MutableValue in third, processes it with
            // the TextService in second, and writes the result into the MutableValue in receiver.
            9 -> {
                val target: MutableValue
                val processed: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = first as MutableValue
                    processed = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    target = receiver as MutableValue
                    val service = second as TextService
                    // The input is read once, so a change made while processing is not reflected
                    // in the result.
                    val input = (third as MutableValue).getValue() as String
                    // The target is spilled, so the label-1 resume can write to it.
                    first = target
                    label = 1
                    processed = service.process(input, this)
                    if (processed === suspended) {
                        return suspended
                    }
                }
                target.setValue(processed as String)
                return Unit
            }
            // Site 10 binds __submitArg to the runner, evaluates the script text in third under
            // the name submit-core.js, and converts the result with castValueOr.
            10 -> {
                var js = second as QuickJs
                val evaluated: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    js = first as QuickJs
                    evaluated = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val runner = receiver as SubmitCoreRunner
                    // The binding is defined before evaluation, so the script can reach it while
                    // running.
                    js.defineBinding("__submitArg", SubmitArgBinding(runner))
                    val code = third as String
                    // The QuickJs instance is spilled, so the resume path can pass it to the
                    // fallback.
                    first = js
                    label = 1
                    evaluated = js.evaluateInternal(code, "submit-core.js", false, this)
                    if (evaluated === suspended) {
                        return suspended
                    }
                }
                return castValueOr(evaluated, TypeRefs.anyType(), ValueFallback(js, 0))
            }
            // Site 11 reads one member of the SubmitCore object in the script engine. The name
            // must be in KNOWN_VALUES, or IllegalArgumentException is thrown before anything is
            // evaluated.
            11 -> {
                val name = third as String
                val runner: SubmitCoreRunner
                val js: QuickJs
                val evaluated: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    runner = second as SubmitCoreRunner
                    js = first as QuickJs
                    evaluated = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (!SubmitCoreRunner.KNOWN_VALUES.contains(name)) {
                        throw IllegalArgumentException("not a SubmitCore value: " + name)
                        return null
                    }
                    runner = receiver as SubmitCoreRunner
                    js = runner.quickJs
                    // The name is spliced into the evaluated text. For example, a name foo yields
                    // the expression SubmitCore.foo.
                    val expression = "SubmitCore." + name
                    first = js
                    second = runner
                    label = 1
                    evaluated = js.evaluateInternal(expression, "value.js", false, this)
                    if (evaluated === suspended) {
                        return suspended
                    }
                }
                var converted = castValueOr(evaluated, TypeRefs.anyType(), ValueFallback(js, 2))
                // A UByteArray result is handed back as a ByteArray, so callers get a signed byte
                // array.
                if (converted is UByteArray) {
                    converted = converted.asByteArray()
                }
                return converted
            }
            // Site 12 logs paragraph.opened, loads the paragraph text at the ParagraphRef index
            // from the session, and stores it, possibly null, in the MutableValue in receiver.
            12 -> {
                val state = second as EditorState
                val target: MutableValue
                val text: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = first as MutableValue
                    text = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    ((state.session.services.tracking as TrackingHub).logger as EventLogger)
                        .invoke("paragraph.opened", EmptyAttributes.INSTANCE)
                    target = receiver as MutableValue
                    val session = state.session
                    val index = (third as ParagraphRef).index
                    first = target
                    label = 1
                    text = session.loadParagraph(index, this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                target.setValue(text as String?)
                return Unit
            }
            // Site 13 asks the classifier for a span around the current selection. If the span
            // differs from the current range, it replaces the selection on the same selectable
            // with that span and notifies the controller.
            13 -> {
                val rangeRef = third as Ref.ObjectRef<Any?>
                val textRef = second as Ref.ObjectRef<Any?>
                val idRef = receiver as Ref.LongRef
                val controller = first as SelectionController
                val registry = controller.registry
                val found: TextSpan?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    found = result.getOrThrow() as TextSpan?
                } else {
                    result.getOrThrow()
                    val holder = controller.classifierHolder
                    // With no classifierHolder, found is null and the selection is left as it is.
                    if (holder == null) {
                        found = null
                    } else {
                        val text = textRef.element as CharSequence
                        val range = (rangeRef.element as TextSpan).packed
                        label = 1
                        // An empty text or a collapsed range skips classification, and classified
                        // is null without suspending.
                        val classified: Any? = if (text.length == 0 || TextSpan.isCollapsed(range)) {
                            null
                        } else {
                            val task = ClassifySelectionTask(range, null, holder, text)
                            // The classification runs as a site-8 coroutine in the holder's
                            // context, with the holder as its third and the task as its receiver.
                            CoreFunctions.withContext(holder.context, SuspendSiteCoroutine(holder, task, null, 8), this)
                        }
                        if (classified === suspended) {
                            return suspended
                        }
                        found = classified as TextSpan?
                    }
                }
                if (found != null) {
                    val packed = found.packed
                    // equalsBoxed compares the packed long with the boxed current range. An
                    // unchanged span does nothing.
                    if (!TextSpan.equalsBoxed(packed, rangeRef.element)) {
                        val selectable = registry.selectables.get(idRef.element) as Selectable?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layout.current() as TextLayout?
                            if (layout != null) {
                                // Start and end offsets are packed into the high and low 32 bits.
                                val start = (packed shr 32).toInt()
                                val startAnchor = SelectionAnchor(GeometryUtils.directionAt(layout, start), start, idRef.element)
                                // For example, packed 0x0000000500000009 gives start 5 and end 9.
                                val end = (packed and 0xffffffffL).toInt()
                                val id = idRef.element
                                val selection = SelectionRange(
                                    startAnchor,
                                    SelectionAnchor(GeometryUtils.directionAt(layout, end), end, id),
                                    false,
                                )
                                // The new map holds only this selectable's entry, so it replaces
                                // any other subselections.
                                val selections = LongObjectMap()
                                selections.put(id, selection)
                                registry.subselections.setValue(selections)
                                controller.onSelectionChange.invoke(selection)
                                // pendingState is cleared only after the new selection has been
                                // published and reported.
                                controller.pendingState = null
                            }
                        }
                    }
                }
                return Unit
            }
            // Site 14 runs one task at a time per AtomicReference. It installs a new RunningTask,
            // cancels and joins the one it replaced, runs the receiver block with the task's
            // value, and then clears the reference if it still holds this task.
            14 -> {
                val ref = third as AtomicReference<Any?>
                val current: RunningTask
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // The label-2 resume follows the block call. The reference is cleared
                            // on both the failure and the success path.
                            current = first as RunningTask
                            val finished = try {
                                result.getOrThrow()
                            } catch (e: Throwable) {
                                // The compareAndSet loop repeats only while ref still holds
                                // current. It stops once ref is cleared or a newer task has
                                // replaced it, so a newer entry is never erased.
                                while (!ref.compareAndSet(current, null) && ref.get() === current) {
                                }
                                throw e
                            }
                            while (!ref.compareAndSet(current, null) && ref.get() === current) {
                            }
                            return finished
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    current = first as RunningTask
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    // The value is computed from the scope by the function in second, and the task
                    // is tied to the scope's job.
                    current = RunningTask(
                        CoroutineSupport.jobOf(scope.coroutineContext),
                        (second as Function1<Any?, Any?>).invoke(scope),
                    )
                    // getAndSet installs the new task atomically, so each starter sees a distinct
                    // previous task to cancel.
                    val previous = ref.getAndSet(current) as RunningTask?
                    if (previous != null) {
                        val job = previous.job
                        first = current
                        label = 1
                        // Cancel comes before join, so the wait ends when the previous task has
                        // stopped. The new block does not run alongside it.
                        job.cancel(null)
                        val joined = job.join(this)
                        if ((if (joined === suspended) joined else Unit) === suspended) {
                            return suspended
                        }
                    }
                }
                val finished = try {
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val value = current.value
                    // current is spilled, so the label-2 resume can clear the reference for the
                    // right task.
                    first = current
                    label = 2
                    val outcome = block.invoke(value, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    outcome
                } catch (e: Throwable) {
                    while (!ref.compareAndSet(current, null) && ref.get() === current) {
                    }
                    throw e
                }
                while (!ref.compareAndSet(current, null) && ref.get() === current) {
                }
                return finished
            }
            // Site 15 builds a PressTracker for the pointer scope and a GestureBlock from the
            // scope, the tracker, the press handler in third and the tap handler in receiver. It
            // then waits on awaitGestures.
            15 -> {
                val target = second as PointerScope
                // outcome stays Unit unless awaitGestures suspends.
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    val tracker = PressTracker(target)
                    val handler = GestureBlock(scope, tracker, third as PressHandler, receiver as TapHandler, null)
                    label = 1
                    if (CoroutineSupport.awaitGestures(target, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Site 16 pumps events while the scope is active. Each pass receives from pump.queue
            // and dispatches the event to the target read before the receive. activeJob is cleared
            // on normal exit and on every failure.
            16 -> {
                val pump = receiver as EventPump
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = first as CoroutineScope
                    }
                    1 -> {
                        // The label-1 resume restores the pump and the target spilled before the
                        // receive, so the event goes to the target that was current when waiting
                        // began.
                        val pending = third as DispatchTarget
                        val target = second as EventPump
                        scope = first as CoroutineScope
                        try {
                            val event = result.getOrThrow() as PumpEvent
                            // The pump and target slots are cleared before dispatch because only
                            // the scope is needed afterward.
                            first = scope
                            second = null
                            third = null
                            label = 2
                            if (target.dispatch(pending, event, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            pump.activeJob = null
                            throw e
                        }
                    }
                    2 -> {
                        scope = first as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            pump.activeJob = null
                            throw e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // The active check runs before each receive. Once the scope's job stops being
                    // active, the loop ends and activeJob is cleared.
                    while (CoroutineSupport.isActive(scope.coroutineContext)) {
                        // The target is read fresh on each pass, so a change to pump.target
                        // applies from the next receive onward.
                        val pending = pump.target
                        val queue = pump.queue
                        first = scope
                        second = pump
                        third = pending
                        label = 1
                        val received = queue.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        val event = received as PumpEvent
                        first = scope
                        second = null
                        third = null
                        label = 2
                        if (pump.dispatch(pending, event, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    pump.activeJob = null
                    throw e
                }
                // activeJob is cleared on the normal exit as well.
                pump.activeJob = null
                return Unit
            }
            else -> {
                // The last site copies the session state into the handle held in the ObjectRef, if
                // there is one. It then runs a SessionTask in the session's context and removes
                // the observer from the host once the work ends or fails.
                val observer = receiver as StateObserver
                val host = third as ObserverHost
                val session = second as ObservedSession
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        host.observers().remove(observer)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val handle = (first as Ref.ObjectRef<*>).element as SessionHandle?
                    if (handle != null) {
                        // A null handle skips the state copy, and the task still runs.
                        handle.state = CoroutineLauncher.capture(session.state)
                    }
                    try {
                        label = 1
                        val task = SessionTask(session, null)
                        val clock = FrameClocks.clockOf(context)
                        // The task runs in the session's own context, with the frame clock taken
                        // from this coroutine's context.
                        var outcome = CoreFunctions.withContext(session.context, SuspendSiteBlock(session, task, clock, null, 10), this)
                        if (outcome !== suspended) {
                            outcome = Unit
                        }
                        // An immediate result is turned into Unit, so only a real suspension is
                        // passed up.
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        host.observers().remove(observer)
                        throw e
                    }
                }
                // The observer is removed on normal completion, matching the removal on the
                // failure paths.
                host.observers().remove(observer)
                return Unit
            }
        }
    }
}
