// Stands in for the library names the bodies of SuspendTask and SuspendSiteCoroutine call, with only
// the members called. kotlinx.coroutines and quickjs-kt names hand on to the real library; compiled
// code passes its own continuation, so each such member takes it last and returns the result or
// COROUTINE_SUSPENDED. The Compose recomposer and snapshot internals, kotlinx's stateIn sharing
// internals, the Ktor I/O internals, the event pump and the session observer are plain types: nothing
// in the app runs those bodies.
package unnamed

import com.dokar.quickjs.QuickJs
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.async as realAsync
import kotlinx.coroutines.launch as realLaunch
import kotlinx.coroutines.withContext as realWithContext

/** Starts [block] for a caller that passes its own continuation. */
internal fun startSuspend(completion: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/** Runs a lambda of the (value, continuation) shape from suspending code. */
internal suspend fun runLambda(block: Any?, value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { (block as Function2<Any?, Any?, Any?>).invoke(value, it) }

// ---- quickjs-kt: evaluateInternal is public only to Java; this is its shape for the Kotlin bodies.

fun QuickJs.evaluateInternal(code: String, filename: String, asModule: Boolean, completion: Continuation<Any?>): Any? =
    startSuspend(completion) { evaluate<Any?>(code, filename, asModule) }

/**
 * quickjs-kt's castValueOr (internal to it): the value when it is of the expected type, else what
 * the fallback makes of it.
 */
fun <T> castValueOr(value: Any?, expectedType: KType, fallback: (Any) -> T): T {
    val type = expectedType.classifier as? kotlin.reflect.KClass<*>
    return if (value == null || type == null || type == Any::class || type.isInstance(value)) value as T else fallback(value)
}

/** castValueOr's expected type: any value. */
object ResultTypes {
    fun expectedType(): KType = typeOf<Any?>()
}

object TypeRefs {
    fun anyType(): KType = typeOf<Any?>()
}

/** castValueOr's fallback: a value that is not of the expected type. */
class FallbackCast(private val engine: QuickJs, val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = throw ClassCastException("Unexpected script value of ${value::class.java.name}")
}

typealias ValueFallback = FallbackCast

// ---- stdlib

object CoreFunctions {
    fun withContext(context: CoroutineContext, block: Any?, completion: Continuation<Any?>): Any? =
        startSuspend(completion) { realWithContext(context) { runLambda(block, this) } }
}

object CollectionSupport {
    /** joinToString as compiled code calls it; the mask marks the defaulted parameters. */
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, Any?>?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform?.let { t -> { item: Any? -> t(item).toString() } })

    fun plus(list: List<Any?>, element: Any?): List<Any?> = list + element
}

fun IntStepRange(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)

class EmptyAttributes private constructor() {
    companion object {
        @JvmField val INSTANCE: Map<String, String> = emptyMap()
    }
}

/** A call declared to return Nothing returned. */
class NothingValueException : RuntimeException()

/** The snapshotFlow producer's read of a state (SuspendTask kind 4). */
fun ValueReader(state: MutableValue, kind: Int): Function0<Any?> = { state.getValue() }

// ---- kotlinx.coroutines

/** StateFlow's internal updateState(expected, new) as compiled code calls it: sets the value. */
fun <T> MutableStateFlow<T>.set(expected: Any?, value: T) {
    this.value = value
}

class IoDispatcher private constructor() {
    companion object {
        @JvmField val INSTANCE: CoroutineContext = Dispatchers.IO
    }
}

object CoroutineBuilders {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, defaults: Int): Job =
        scope.realLaunch(context ?: kotlin.coroutines.EmptyCoroutineContext) { runLambda(block, this) }

    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any?, defaults: Int): Deferred<Any?> =
        scope.realAsync(context ?: kotlin.coroutines.EmptyCoroutineContext) { runLambda(block, this) }

    fun withContext(context: CoroutineContext, block: Any?, completion: Continuation<Any?>): Any? =
        CoreFunctions.withContext(context, block, completion)
}

/** A child of [parent]'s job. */
class ChildJob(parent: JobHandle) : JobHandle(Job(parent.job))

object ScopeBuilders {
    fun coroutineScope(block: Any?, completion: Continuation<Any?>): Any? =
        startSuspend(completion) { coroutineScope { runLambda(block, this) } }
}

object AwaitSupport {
    fun awaitAll(deferreds: List<Deferred<Any?>>, completion: Continuation<Any?>): Any? =
        startSuspend(completion) { deferreds.awaitAll() }
}

/** A channel whose receive takes the caller's continuation. */
class EventChannel(@JvmField val channel: Channel<Any?>) {
    fun receive(completion: Continuation<Any?>): Any? = startSuspend(completion) { channel.receive() }

    fun tryReceive(): Any? = channel.tryReceive().getOrNull()
}

object ResourceSupport {
    /** Channel(capacity, onBufferOverflow) as compiled code calls it (the mask defaults the overflow to DROP_OLDEST here). */
    fun createChannel(capacity: Int, mask: Int, overflow: BufferOverflow?): EventChannel =
        EventChannel(Channel(capacity, overflow ?: BufferOverflow.DROP_OLDEST))
}

/** A job and the value started with it (SessionMutex). */
class RunningTask(@JvmField val job: JobHandle, @JvmField val value: Any?)

/** Suspend lambdas of compiled code whose bodies belong to the library internals above. */
class SuspendBlock(@JvmField val first: Any?, @JvmField val second: Any?, completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        if (kind == 21) {
            // The next drag event.
            (first as EventChannel).receive(completion as Continuation<Any?>)
        } else {
            throw UnsupportedOperationException("SuspendBlock kind $kind is not run by the stand-in host")
        }
}

class SuspendSiteBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(first: Any?, completion: Any?) : this(first, null, null, null, completion, -1)

    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(first, second, third, null, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("SuspendSiteBlock kind $kind is not run by the stand-in host")
}

// ---- kotlinx stateIn/shareIn sharing internals

/** A flow as compiled code collects it. */
interface ValueFlow {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any?
}

interface SharedState {
    fun subscriptionCount(): ValueFlow

    fun updateState(expected: Any?, value: Any?): Boolean
}

enum class SharingAction { START, STOP, STOP_AND_RESET_REPLAY_CACHE }

interface SharingPolicy {
    fun commands(subscriptionCount: ValueFlow): ValueFlow
}

object SharingPolicies {
    @JvmField val EAGER: SharingPolicy = object : SharingPolicy {
        override fun commands(subscriptionCount: ValueFlow): ValueFlow = throw UnsupportedOperationException()
    }

    @JvmField val LAZY: SharingPolicy = object : SharingPolicy {
        override fun commands(subscriptionCount: ValueFlow): ValueFlow = throw UnsupportedOperationException()
    }
}

object FlowSymbols {
    @JvmField val NO_VALUE: Any = Any()
}

object FlowOperators {
    fun distinctUntilChanged(flow: ValueFlow): ValueFlow = flow
}

object FlowTerminals {
    /** The first value the predicate accepts. */
    fun awaitFirst(flow: Any?, predicate: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("first(predicate) is not run by the stand-in host")
}

class LatestTransform(@JvmField val body: Any?, completion: Any?, val kind: Int)

class BufferedFlow(
    @JvmField val transform: LatestTransform,
    @JvmField val source: ValueFlow,
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val overflow: BufferOverflow,
) {
    fun collect(collector: Any?, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("collectLatest is not run by the stand-in host")
}

class DiscardingCollector private constructor() {
    companion object {
        @JvmField val INSTANCE = DiscardingCollector()
    }
}

/** Whether the subscription count has passed 0. */
class CountPredicate(val kind: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = (value as Int) > 0
}

// ---- Compose recomposer and snapshot internals

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

interface CompositionOwner {
    fun invalidate(scope: ScopeRef, instance: Any?): Any?
}

class ScopeRef(@JvmField val composition: CompositionOwner?)

class SlotTable(@JvmField val slots: Array<Any?>)

class CompositionRef(@JvmField val slotTable: SlotTable)

interface RecomposeBlock

interface RecomposerCore {
    val stateLock: Any
    val closeCause: Throwable?
    val stateFlow: MutableStateFlow<Any?>
    var runnerJob: JobHandle?
    val info: Any

    fun deriveStateLocked(): Any?

    fun knownCompositionsLocked(): List<Any?>

    companion object {
        /** The running recomposers, in order. */
        @JvmField val RUNNING = MutableStateFlow<Any?>(OrderedSet(ChainEnd.INSTANCE, ChainEnd.INSTANCE, LinkMap(emptyMap())))
    }
}

/** The end marker of an ordered set's links. */
class ChainEnd private constructor() {
    companion object {
        @JvmField val INSTANCE = ChainEnd()
    }
}

class LinkNode(@JvmField val previous: Any?, @JvmField val next: Any?)

/** A persistent map of the ordered set's links. */
class LinkMap(private val entries: Map<Any?, Any?>) {
    fun containsKey(key: Any?): Boolean = entries.containsKey(key)

    fun get(key: Any?): Any? = entries[key]

    fun withEntry(key: Any?, value: Any?): LinkMap = LinkMap(entries + (key to value))
}

/** A persistent ordered set: its first and last elements and the links between them. */
class OrderedSet(@JvmField val firstElement: Any?, @JvmField val lastElement: Any?, @JvmField val links: LinkMap) {
    fun isEmpty(): Boolean = firstElement === ChainEnd.INSTANCE
}

object SnapshotGlobals {
    @JvmField val lock = Any()
    @JvmField val NO_OP: Function1<Any?, Any?> = { }
    @JvmField var applyObservers: List<Any?> = emptyList()

    fun advance(block: Function1<Any?, Any?>) {}
}

/** Removes an apply observer again. */
class ObserverHandle(private val observer: Any?) {
    fun dispose() {
        synchronized(SnapshotGlobals.lock) { SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer }
    }
}

class RunnerBlock(@JvmField val block: RecomposeBlock, @JvmField val clock: FrameClock, completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("recomposition is not run by the stand-in host")
}

object SupportFunctions {
    fun removeRunning(info: Any?) {
        val running = RecomposerCore.RUNNING
        while (true) {
            val current = running.value as OrderedSet
            if (!current.links.containsKey(info)) return
            val rest = ArrayList<Any?>()
            var element = current.firstElement
            while (element !== ChainEnd.INSTANCE) {
                if (element != info) rest.add(element)
                element = (current.links.get(element) as LinkNode).next
            }
            var links = LinkMap(emptyMap())
            rest.forEachIndexed { i, e ->
                links = links.withEntry(e, LinkNode(if (i == 0) ChainEnd.INSTANCE else rest[i - 1], if (i == rest.size - 1) ChainEnd.INSTANCE else rest[i + 1]))
            }
            val updated = OrderedSet(rest.firstOrNull() ?: ChainEnd.INSTANCE, rest.lastOrNull() ?: ChainEnd.INSTANCE, links)
            if (running.compareAndSet(current, updated)) return
        }
    }

    fun cancellationException(message: String, cause: Throwable?): kotlinx.coroutines.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)
}

interface DisposableManager {
    fun unregister(channel: EventChannel)

    fun dispose()
}

/** Records which states a block reads, so a change to them is sent to the channel (snapshotFlow). */
class ObservationManager : DisposableManager {
    override fun unregister(channel: EventChannel) {}

    override fun dispose() {}
}

class ReadObserver(val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var manager: Any? = null

    fun observeReads(channel: EventChannel, block: Function0<Any?>): Any? = block()
}

// ---- Ktor I/O internals

interface ByteSource {
    fun isClosedForRead(): Boolean

    fun closedCause(): Throwable?

    fun cancel(cause: Throwable?): Boolean

    fun readAvailable(buffer: ByteArray, length: Int, completion: Continuation<Any?>): Any?
}

interface ByteChannel {
    fun close(cause: Throwable?): Boolean

    fun close(): Boolean

    fun flushAndClose(completion: Continuation<Any?>): Any?

    fun readRemaining(completion: Continuation<Any?>): Any?
}

object ChannelSupport {
    fun readAvailable(source: ByteSource, buffer: ByteArray, length: Int, completion: Continuation<Any?>): Any? =
        source.readAvailable(buffer, length, completion)

    fun readRemaining(channel: ByteChannel, completion: Continuation<Any?>): Any? = channel.readRemaining(completion)
}

/** A pool of byte buffers. */
class BufferPools private constructor() {
    private val free = AtomicReference<ByteArray?>(null)

    fun borrow(): Any = free.getAndSet(null) ?: ByteArray(4096)

    fun recycle(buffer: Any?) {
        free.set(buffer as ByteArray)
    }

    companion object {
        @JvmField val DEFAULT = BufferPools()
    }
}

/** Writes one chunk of the shared buffer to a sink (ByteReadChannel.split). */
class CopyChunkTask(@JvmField val sink: ByteChannel, @JvmField val buffer: ByteArray, @JvmField val count: Int, completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("Ktor channels are not run by the stand-in host")
}

class WriterScope(@JvmField val channel: ByteChannel, @JvmField val context: CoroutineContext)

interface WriterChannelScope
interface ContentSource
interface ContentTypeRef
interface PacketBuffer

interface BodyWriter {
    fun write(content: ContentSource, contentType: ContentTypeRef, charset: Charset, scope: WriterChannelScope, completion: Continuation<Any?>): Any?
}

interface LogSink {
    fun log(message: String)

    fun flush()
}

object BufferSupport {
    fun readText(packet: PacketBuffer, charset: Charset, mask: Int): String =
        throw UnsupportedOperationException("Ktor packets are not read by the stand-in host")
}

// ---- event pump and observed sessions (owner unknown)

interface DispatchTarget
interface PumpEvent

interface EventPump {
    var activeJob: Any?
    val target: DispatchTarget
    val queue: EventChannel

    fun dispatch(target: DispatchTarget, event: PumpEvent, completion: Continuation<Any?>): Any?
}

interface StateObserver

interface ObserverHost {
    fun observers(): MutableList<Any?>
}

interface ObservedSession {
    val state: Any?
    val context: CoroutineContext
}

class SessionHandle {
    @JvmField var state: Any? = null
}

class SessionTask(@JvmField val session: ObservedSession, completion: Any?)

// ---- SuspendLambdaInvoker's flow step (owner unknown): replay the items onto the previous state,
// collecting messages; the downstream collector takes its continuation first.

interface DataSource {
    fun replay(items: ArrayList<Any?>, settings: Settings, previous: StateValue?, messages: ArrayList<Any?>, completion: Continuation<Any?>): Any?
}

interface Settings

object ReplayHelper {
    fun replay(items: ArrayList<Any?>, source: DataSource, settings: Settings, previous: StateValue?, messages: ArrayList<Any?>, completion: Continuation<Any?>): Any? =
        source.replay(items, settings, previous, messages, completion)
}

interface Downstream {
    fun emit(completion: Continuation<Any?>, value: Any?): Any?
}

interface CollectorScope {
    val downstream: Downstream
}
