// Stands in for foundation's scrolling internals as the app's fling code (FlingController,
// TimedSuspendCoroutine) uses them: Velocity (`ct2`), VelocityTracker1D (also `et2`: a addPoint,
// b calculateVelocity), ScrollingLogic (`a32`) with its nested-scroll dispatch, the mouse-wheel
// scrolling base (`lf1`) with its scroll config (`d2`), onScrollStopped (`ft`), density (`k40`),
// MouseWheelScrollDelta (`DragEvent`, `xa1`), the delta channel (`vj`, `vn` its failed send, `fs2.b`),
// AnimationState (`fs2.a`; `fs2.e` is the app's StatusItem.render), the scroll scope the wheel animation runs in (`y22`) and the blocks it runs
// (`za1`, `qh`, `wa1`, `oh0`), and LayoutCoordinates' compiled member names (B, M). The stand-in host
// sends no mouse-wheel events: none of this runs under it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** Velocity, packed as two floats (x high, y low). */
class ct2(@JvmField val a: Long) {
    operator fun minus(other: ct2): ct2 =
        ct2(kg1.pack(kg1.x(a) - kg1.x(other.a), kg1.y(a) - kg1.y(other.a)))
}

/**
 * VelocityTracker1D for differential data (each point a delta): the velocity over the points of the
 * last 100 ms, in units per second, within ±maximumVelocity.
 */
open class VelocityTracker1D {
    private val times = ArrayDeque<Long>()
    private val deltas = ArrayDeque<Float>()

    fun addPoint(delta: Float, timeMillis: Long) {
        times.addLast(timeMillis)
        deltas.addLast(delta)
        while (times.size > 1 && timeMillis - times.first() > 100L) {
            times.removeFirst()
            deltas.removeFirst()
        }
    }

    fun calculateVelocity(maximumVelocity: Float): Float {
        if (times.size < 2) return 0f
        val span = times.last() - times.first()
        if (span <= 0L) return 0f
        // The first point's delta happened before the window opened.
        val moved = deltas.drop(1).sum()
        return (moved / span * 1000f).coerceIn(-maximumVelocity, maximumVelocity)
    }
}

/** VelocityTracker1D under its compiled name. */
class et2 : VelocityTracker1D() {
    fun a(delta: Float, timeMillis: Long) = addPoint(delta, timeMillis)

    fun b(maximumVelocity: Float): Float = calculateVelocity(maximumVelocity)
}

/** ScrollableState as ScrollingLogic reads it: c canScrollForward, a canScrollBackward. */
interface ScrollableStateFlags : u22 {
    fun c(): Boolean

    fun a(): Boolean
}

/** The nested-scroll dispatch around a fling: o dispatchPreFling, i dispatchPostFling. With no parent, nothing is consumed. */
open class NestedScrollDispatcher {
    open suspend fun o(available: ct2): ct2 = ct2(0L)

    open suspend fun i(consumed: ct2, available: ct2): ct2 = ct2(0L)
}

/**
 * ScrollingLogic: the axis (`d`), the direction, the scrollable state (`a`) and the nested-scroll
 * dispatch (`f`). The scroll itself (d(scope, delta, source)) and the fling animation (a(velocity))
 * belong to the scrollable that builds it.
 */
abstract class a32(
    @JvmField val d: aj1,
    @JvmField val reverseDirection: Boolean,
    @JvmField val a: ScrollableStateFlags,
    @JvmField val f: NestedScrollDispatcher,
) {
    /** the scroll scope of the running scroll */
    @JvmField var k: Any? = null

    /** Offset.reverseIfNeeded */
    fun f(offset: Long): Long = if (reverseDirection) kg1.pack(-kg1.x(offset), -kg1.y(offset)) else offset

    /** Float.reverseIfNeeded */
    fun e(delta: Float): Float = if (reverseDirection) -delta else delta

    /** Offset.toFloat: the component along the axis. */
    fun j(offset: Long): Float = if (d == aj1.Horizontal) kg1.x(offset) else kg1.y(offset)

    /** Offset.toFloat, as the wheel's target reads it. */
    fun h(offset: Long): Float = j(offset)

    /** Float.toOffset: the delta on the axis. */
    fun i(delta: Float): Long = if (d == aj1.Horizontal) kg1.pack(delta, 0f) else kg1.pack(0f, delta)

    /** Scrolls by [delta] from [source]; answers the part consumed. */
    abstract fun d(scope: Any?, delta: Long, source: Int): Long

    // The same members under the names the drag loop (SuspendTask kind 13) calls them by.
    fun toFloat(offset: Long): Float = j(offset)

    fun reverseOffset(offset: Long): Long = f(offset)

    fun toOffset(delta: Float): Long = i(delta)

    fun reverseDelta(delta: Float): Float = e(delta)

    /** The consumed part along the axis. */
    fun applyResult(consumed: Long): Float = j(consumed)

    /** Runs the fling; answers the velocity left. */
    abstract suspend fun a(available: ct2): ct2
}

/** ScrollConfig: `h` the platform ViewConfiguration. */
class d2(@JvmField val h: Any?)

/** onScrollStopped(velocity), a suspend function. */
interface ft : Function2<Any?, Any?, Any?>

/** Density: z is Dp.toPx. */
interface k40 {
    fun z(dp: Float): Float
}

/** The two trackers of the wheel, one per axis (also read as first and second). */
class WheelVelocityTracker {
    @JvmField val h = et2()
    @JvmField val i = et2()

    val first: et2 get() = h
    val second: et2 get() = i
}

/** The scope a scroll runs in: dragBy(source, offset) scrolls and answers the part consumed. */
interface DragScopeLike {
    fun dragBy(source: Int, offset: Long): Long
}

/** The scope a wheel scroll runs in: `a` its ScrollingLogic. */
class y22(@JvmField val a: a32) : DragScopeLike {
    override fun dragBy(source: Int, offset: Long): Long = a.d(a.k, offset, source)
}

/**
 * The mouse-wheel scrolling base: `a` the ScrollingLogic, `b` onScrollStopped, `c` the density, `d` whether
 * a scroll is running, `e` the velocity trackers; b(block, continuation) is userScroll.
 */
abstract class lf1(@JvmField val a: a32, @JvmField val b: ft, @JvmField val c: k40) {
    @JvmField var d: Boolean = false
    @JvmField val e = WheelVelocityTracker()

    @Suppress("UNCHECKED_CAST")
    fun b(block: Any, continuation: Continuation<Any?>): Any? =
        SuspendShape.call(continuation) { (block as suspend (Any?) -> Any?)(y22(a)) }
}

/** MouseWheelScrollDelta: the delta, its time, and whether it applies at once; merge adds two. */
open class DragEvent(@JvmField val delta: Long, @JvmField val timeMillis: Long, @JvmField val isFinal: Boolean) {
    fun merge(other: DragEvent): DragEvent =
        DragEvent(kg1.e(delta, other.delta), maxOf(timeMillis, other.timeMillis), isFinal || other.isFinal)
}

/** MouseWheelScrollDelta under its compiled name: a the delta, b the time, c isFinal; a(other) merges. */
class xa1(value: Long, time: Long, applyNow: Boolean) : DragEvent(value, time, applyNow) {
    @JvmField val a: Long = value
    @JvmField val b: Long = time
    @JvmField val c: Boolean = applyNow

    fun a(other: xa1): xa1 = merge(other).let { xa1(it.delta, it.timeMillis, it.isFinal) }
}

/** The channel the wheel queues deltas on: d is trySend, answering a vn when the send failed. */
class vj(capacity: Int) : Channel<Any?> by Channel(capacity) {
    fun d(element: Any?): Any = if (trySend(element).isSuccess) Unit else vn()
}

/** A failed channel send. */
open class vn

/** AnimationState(initialValue) */
class AnimationState(@JvmField var value: Float) {
    @JvmField var velocity: Float = 0f
}

object fs2 {
    /** Channel(capacity) */
    @JvmStatic fun b(capacity: Int, mask: Int, onUndeliveredElement: Any?): vj = vj(capacity)

    /** AnimationState(initialValue) */
    @JvmStatic fun a(initialValue: Float, mask: Int): AnimationState = AnimationState(initialValue)

    /** The app's icon-and-text line (StatusItem.render), as the copy screen calls it. */
    @JvmStatic fun e(icon: Any?, text: String?, color: Long, modifier: Any?, emphasized: Boolean, composer: Composer, changed: Int, default: Int) =
        StatusItem.render(icon, text, color, modifier, emphasized, composer, changed, default)
}

/**
 * The wheel's scroll block: scrolls by the target distance. The animation over frames, and the deltas
 * that arrive while it runs, are not carried by this stand-in: the distance is scrolled in one step.
 */
class za1(
    private val distance: hv1,
    private val velocity: kv1,
    private val total: kv1,
    private val minVelocity: Float,
    private val controller: FlingController,
    private val frameRate: Float,
    private val logic: a32,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        controller.computeDistance(scope as y22, distance.g)
        return Unit
    }
}

/** The wheel's wait for its next delta (kind 4): receive from the controller's channel. */
class qh(private val controller: FlingController, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        SuspendShape.call(continuation as Continuation<Any?>) { controller.channel.receive() }
}

/** The wheel's poll (kind 0): the next queued delta, or null. */
class wa1(private val channel: vj, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = channel.tryReceive().getOrNull()
}

/** sequence { while (true) yield(source() ?: break) } as the sequence builder's block. */
class oh0(private val source: Function0<Any?>, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    private val body: suspend SequenceScope<Any?>.() -> Unit = {
        while (true) {
            yield(source() ?: break)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(scope as SequenceScope<Any?>, continuation as Continuation<Unit>)
}

/** The fling state the wheel keeps. */
class sa2

/** LayoutCoordinates.isAttached, as compiled code names it. */
fun ColorSpaceOps.B(): Boolean = isAttached()

/** LayoutCoordinates.localToRoot(position), as compiled code names it. */
fun ColorSpaceOps.M(position: Long): Long = mapToRoot(position)

typealias ScrollLogic = a32

/** The mouse-wheel scrolling logic under the drag loop's name (SuspendTask kind 13): FlingController. */
typealias DragController = FlingController

val FlingController.scrollLogic: a32 get() = a

val FlingController.velocitySlots: WheelVelocityTracker get() = e

val FlingController.events: vj get() = channel

/** The queued deltas, summed (sumFlow). */
fun FlingController.Companion.pollEvent(channel: vj): xa1? = FlingController.sumFlow(channel)
