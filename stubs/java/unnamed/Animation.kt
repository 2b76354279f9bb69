// Stands in for Compose animation-core as the app's animation code (VectorAnimation,
// SuspendAdapter, SuspendLambdaFactory) uses it: Animatable (`AnimatedValue`, `AnimatedValues.of`),
// animation specs (`AnimationConfig`, spring as `oa2`, tween as `TimedSpec`, `DefaultSpecs`, `Easings`),
// TwoWayConverter (`ep2`), AnimationVector (`nb`, copied by ComposeRuntime.a0), the spline-based decay
// (`xo0` kind 9, FlingCalculator `ne0`, FlingInfo `me0`, DecelerationRate `oe0`, AndroidFlingSpline `n6`),
// the ripple's alpha animations (`AlphaAnimation`, `LayerTask`) and the size animation (`SizeAnimation`,
// `SpanUpdate2`, `ResizeJob`). Nothing here runs frames: an animation goes to its target at once, which is
// what the stand-in host (a plain view tree, no frame clock) can show.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/** An animation spec. */
open class AnimationConfig

/** spring() with its $default mask. */
class oa2(mask: Int, @JvmField val visibilityThreshold: Any?) : AnimationConfig()

/** tween(durationMillis, easing) */
class TimedSpec(@JvmField val durationMillis: Int, @JvmField val easing: (Float) -> Float) : AnimationConfig()

object Easings {
    @JvmField val linear: (Float) -> Float = { it }
}

object DefaultSpecs {
    /** The ripple's default state-layer tween: 15 ms, linear. */
    @JvmField val standard = TimedSpec(15, Easings.linear)
}

/** Animatable: its value and target; animateTo goes to the target. */
open class AnimatedValue(initial: Any?) {
    @JvmField val targetState = MutableValue(initial)
    private val valueState = MutableValue(initial)

    fun currentValue(): Any? = valueState.value

    suspend fun animateTo(target: Any?, spec: Any?) {
        targetState.setValue(target)
        valueState.setValue(target)
    }

    companion object {
        /** animateTo(target, spec), with the continuation passed. */
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: Any?, continuation: Continuation<Any?>): Any? =
            SuspendShape.call(continuation) { animated.animateTo(target, spec) }
    }
}

object AnimatedValues {
    @JvmStatic fun of(initial: Float): AnimatedValue = AnimatedValue(initial)
}

typealias RestartController = AnimatedValue

/** TwoWayConverter: `a` to the vector, `b` from it. */
class ep2(@JvmField val a: Function1<Any?, Any?>, @JvmField val b: Function1<Any?, Any?>)

/** AnimationVector: a get, b size, c a new vector of the same size, e set. */
open class nb(size: Int) {
    private val values = FloatArray(size)

    fun a(index: Int): Float = values[index]

    fun b(): Int = values.size

    fun c(): nb = nb(values.size)

    fun e(value: Float, index: Int) {
        values[index] = value
    }

    fun copy(): nb = nb(values.size).also { values.copyInto(it.values) }
}

/** DecelerationRate = ln(0.78) / ln(0.9) */
object oe0 {
    @JvmField val a: Double = ln(0.78) / ln(0.9)
}

/** FlingInfo: initial velocity, distance, duration in ms. */
class me0(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Long)

/** FlingCalculator: `a` the friction, `b` the physical coefficient of the density. */
class ne0(@JvmField val a: Float, density: Float) {
    @JvmField val b: Float = (9.80665f * 39.37f * density * 160f * 0.84f)

    /** getSplineDeceleration */
    fun b(velocity: Float): Double = ln(0.35 * abs(velocity) / (a * b))

    /** flingInfo(velocity) */
    fun a(velocity: Float): me0 {
        val deceleration = b(velocity)
        val distance = exp(oe0.a / (oe0.a - 1.0) * deceleration) * a * b
        val duration = (exp(deceleration / (oe0.a - 1.0)) * 1000.0).toLong()
        return me0(velocity, distance.toFloat(), duration)
    }
}

/** A point of the fling spline: `a` the distance coefficient, `b` the velocity coefficient. */
class FlingPoint(@JvmField val a: Float, @JvmField val b: Float)

/** AndroidFlingSpline: the platform's fling curve, sampled. */
object n6 {
    private const val SAMPLES = 100
    private val positions = FloatArray(SAMPLES + 1)

    init {
        val inflexion = 0.35f
        val startTension = 0.5f
        val p1 = startTension * inflexion
        val p2 = 1f - (1f - inflexion)
        var xMin = 0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * p1 + x * p2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1f - x) * startTension + x) + x * x * x
        }
        positions[SAMPLES] = 1f
    }

    /** flingPosition(time): time is the fraction of the fling's duration. */
    @JvmStatic
    fun a(time: Float): FlingPoint {
        val index = (SAMPLES * time).toInt()
        if (index >= SAMPLES || index < 0) return FlingPoint(1f, 0f)
        val tInf = index.toFloat() / SAMPLES
        val tSup = (index + 1).toFloat() / SAMPLES
        val velocity = (positions[index + 1] - positions[index]) / (tSup - tInf)
        return FlingPoint(positions[index] + (time - tInf) * velocity, velocity)
    }
}

/**
 * A merged class; kind 9 is the vectorized spline decay spec over `h` (a holder of the FlingCalculator),
 * with its cached value (`i`), velocity (`j`) and target (`k`) vectors; s is getVelocityFromNanos.
 */
class xo0(@JvmField val kind: Int, @JvmField val h: Any?) {
    /** ActionInvoker kind 4's OkHttp Dispatcher. */
    constructor(kind: Int) : this(kind, null)

    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null

    fun s(playTimeNanos: Long, initialValue: nb, initialVelocity: nb): nb {
        val calculator = (h as AnalyticsHolder).h as ne0
        val out = (j as nb?) ?: initialValue.c().also { j = it }
        for (index in 0 until out.b()) {
            val info = calculator.a(initialVelocity.a(index))
            val velocity = if (info.c > 0L) {
                val fraction = (playTimeNanos / 1_000_000L).toFloat() / info.c
                n6.a(fraction).b * sign(info.a) * info.b / info.c * 1000f
            } else {
                0f
            }
            out.e(velocity, index)
        }
        return out
    }
}

/** The ripple's state-layer fade to [alpha]. */
class AlphaAnimation(private val layer: HighlightLayer, private val alpha: Float, private val spec: Any?, completion: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        AnimatedValue.animateTo(layer.alpha as AnimatedValue, alpha, spec, continuation as Continuation<Any?>)
}

/** The ripple's state-layer fade out (kind 2). */
class LayerTask(private val layer: HighlightLayer, private val spec: Any?, completion: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        AnimatedValue.animateTo(layer.alpha as AnimatedValue, 0f, spec, continuation as Continuation<Any?>)
}

/** A size update: the packed size. */
class SpanUpdate2(@JvmField val sizeBits: Long)

/** A size animation: its current size; jumpTo snaps to one. */
class SizeAnimation(initial: SpanUpdate2) {
    private val state = MutableValue(initial)

    fun current(): Any? = state.value

    fun jumpTo(update: SpanUpdate2) {
        state.setValue(update)
    }
}

/** Animates a SizeAnimation to a new size. */
class ResizeJob(private val animation: SizeAnimation, private val sizeBits: Long, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        animation.jumpTo(SpanUpdate2(sizeBits))
        return Unit
    }
}
