/*
 * Turns pointer scroll input into queued deltas and then into a fling. consumeFling folds an
 * event's pointer changes into one packed x/y offset, scales it by the negated ViewConfiguration
 * scroll factors and, when the inherited logic allows that direction, sends it to channel as an
 * xa1. runFling is a resumable step that feeds the first delta and any still-queued ones into the
 * e tracker pair, computes a distance, runs a za1 step through b, and then passes a velocity to
 * b.invoke. animateFling waits up to a timeout for the next queued delta, and sumFlow folds all
 * queued deltas into one.
 */
package unnamed

import android.view.ViewConfiguration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class FlingController(
    scope: a32,
    val motionProcessor: d2,
    onFlingComplete: ft,
    settings: k40
) : lf1(scope, onFlingComplete, settings) {

    val channel: vj = fs2.b(Int.MAX_VALUE, 6, null)
    var flingState: sa2? = null

    /**
     * Returns true when the delta is queued and channel.d gave anything but vn; when along is
     * zero, or the vector's c() or a() refuses that direction, it returns the inherited d instead.
     */
    fun consumeFling(event: bp1): Boolean {
        val config = motionProcessor.h as ViewConfiguration
        // Negating the factors flips the sign, so a positive raw axis value becomes a negative
        // delta.
        val verticalFactor = -config.scaledVerticalScrollFactor
        val horizontalFactor = -config.scaledHorizontalScrollFactor

        // Starts from kg1(0L) and folds each pointer change's j into it with kg1.e, so an event
        // with several changes yields one combined offset.
        var result = kg1(0L)
        for (pointerInputChange in event.a) {
            result = kg1(
                kg1.e(result.a, (pointerInputChange as ip1).j)
            )
        }
        val containerOffset = result

        // The packed Long holds the x float's bits in the high 32 bits and the y float's bits in
        // the low 32; for example, x = 2f with a factor of -64 gives -128f in the high half.
        val scrollX = Float.fromBits((containerOffset.a shr 32).toInt()) * horizontalFactor
        val scrollY = Float.fromBits((containerOffset.a and 0xffffffffL).toInt()) * verticalFactor

        // The low half is masked so that a negative y's sign extension cannot overwrite the x
        // bits.
        val delta = (scrollX.toRawBits().toLong() shl 32) or
                (scrollY.toRawBits().toLong() and 0xffffffffL)

        val logic = a
        val along = logic.j(logic.f(delta))
        val fling: Boolean = if (along != 0.0f) {
            val vector = logic.a
            // A positive component along the logic's axis asks vector.c() and a negative one asks
            // vector.a(), so a delta is queued only if that direction is allowed.
            if (along > 0.0f) vector.c() else vector.a()
        } else {
            false
        }

        return if (fling) {
            val scrollDelta = xa1(
                delta,
                (event.a.first() as ip1).b,
                false
            )
            channel.d(scrollDelta) !is vn
        } else {
            d
        }
    }

    /**
     * Progress is kept in frame.l: 0 starts the fling, 1 resumes after the za1 step, and 2 resumes
     * after the final velocity call and only rethrows a failure.
     */
    fun runFling(logic: a32, flingValue: xa1, minVelocity: Float, frameRate: Float, completion: rx): Any? {
        var scrollLogic = logic
        var velocityCap = frameRate
        val frame: ya1
        // A ya1 whose l has its sign bit set is a resumed frame of this call; clearing the bit
        // restores its label and the frame is reused, otherwise a fresh frame is made.
        if (completion is ya1 && (completion.l and Int.MIN_VALUE) != 0) {
            completion.l = completion.l - Int.MIN_VALUE
            frame = completion
        } else {
            frame = ya1(this, completion)
        }
        val result = frame.j
        val tracker = e
        val distance: hv1
        when (frame.l) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val total = kv1()
                total.g = flingValue
                val time = flingValue.b
                val offset = flingValue.a
                (tracker.h as et2).a(Float.fromBits((offset shr 32).toInt()), time)
                (tracker.i as et2).a(Float.fromBits((offset and 0xffffffffL).toInt()), time)

                // Merge deltas that are already queued
                val pending = sumFlow(channel)
                // sumFlow gives null when nothing is queued; otherwise the folded value is
                // recorded in both trackers at its own time and merged into total.g with xa1.a.
                if (pending != null) {
                    val pendingTime = pending.b
                    val pendingOffset = pending.a
                    (tracker.h as et2).a(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                    (tracker.i as et2).a(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                    total.g = (total.g as xa1).a(pending)
                }

                distance = hv1()
                // The distance is computed from the merged offset; if m90.O holds for it, the call
                // ends with Unit before any step runs.
                distance.g = logic.h(logic.f((total.g as xa1).a))
                if (m90.O(distance.g)) return Unit

                val velocityRef = kv1()
                velocityRef.g = fs2.a(0.0f, 30)
                val step = za1(distance, velocityRef, total, minVelocity, this, frameRate, logic, null)
                // Logic, distance and cap are stored in the frame because locals do not survive
                // suspension, and label 1 reads them back.
                frame.g = logic
                frame.h = distance
                frame.i = frameRate
                frame.l = 1
                if (b(step, frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                velocityCap = frame.i
                distance = frame.h
                scrollLogic = frame.g
                ResultChecks.throwOnFailure(result)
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

        val bits = v80.c(
            (tracker.h as et2).b(Float.MAX_VALUE),
            (tracker.i as et2).b(Float.MAX_VALUE)
        )

        // Without tracked velocity, derive one from the remaining distance
        val fallbackVelocity = if (bits == 0L) {
            // With distance.g = 250 and a cap of 8, maxVel = min(2.5, 8) = 2.5 and fb =
            // scrollLogic.e(1f) * 2500; a zero fb stays 0L, otherwise it goes on x for Horizontal
            // logic and on y for any other.
            val maxVel = min(abs(distance.g) / 100.0f, velocityCap)
            val fb = scrollLogic.e(sign(distance.g)) * maxVel * 1000.0f
            when {
                fb == 0.0f -> 0L
                scrollLogic.d == aj1.Horizontal -> v80.c(fb, 0.0f)
                else -> v80.c(0.0f, fb)
            }
        } else {
            bits
        }

        val finalVelocity = ct2(fallbackVelocity)
        frame.g = null
        frame.h = null
        frame.l = 2
        if (b.invoke(finalVelocity, frame) !== COROUTINE_SUSPENDED) return Unit
        return COROUTINE_SUSPENDED
    }

    /**
     * Maps value through logic.e and logic.i, lets info.a.d apply it from info.a.k, and maps the
     * outcome back through logic.f and logic.h.
     */
    fun computeDistance(info: y22, value: Float): Float {
        val logic = a
        val delta = logic.i(logic.e(value))
        val other = info.a
        return logic.h(logic.f(other.d(other.k, delta, 1)))
    }

    companion object {

        /**
         * Returns false at once for a negative timeout; otherwise it waits through ea0.H, and a
         * null outcome also gives false. An arriving delta replaces latest, recomputes distance,
         * resets velocity and is recorded in the trackers; the result is whether m90.O fails for
         * the new distance.
         */
        @JvmStatic
        fun animateFling(
            controller: FlingController,
            latest: kv1,
            distance: hv1,
            logic: a32,
            velocity: kv1,
            timeout: Long,
            completion: rx
        ): Any? {
            val frame: ab1
            if (completion is ab1 && (completion.m and Int.MIN_VALUE) != 0) {
                completion.m = completion.m - Int.MIN_VALUE
                frame = completion
            } else {
                frame = ab1(completion)
            }
            var outcome = frame.l
            var owner = controller
            var lastDelta = latest
            val distanceRef: hv1
            val logicRef: a32
            val velocityRef: kv1
            when (frame.m) {
                0 -> {
                    ResultChecks.throwOnFailure(outcome)
                    if (timeout < 0L) return false
                    val receive = qh(controller, null, 4)
                    frame.g = controller
                    frame.h = latest
                    frame.i = distance
                    frame.j = logic
                    frame.k = velocity
                    frame.m = 1
                    outcome = ea0.H(timeout, receive, frame)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    distanceRef = distance
                    logicRef = logic
                    velocityRef = velocity
                }
                1 -> {
                    velocityRef = frame.k
                    logicRef = frame.j
                    distanceRef = frame.i
                    lastDelta = frame.h
                    owner = frame.g
                    ResultChecks.throwOnFailure(outcome)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            val next = outcome as xa1?
            val moved: Boolean
            if (next != null) {
                val previous = lastDelta.g as xa1
                val offset = next.a
                val time = next.b
                // The new delta keeps the previous entry's third flag.
                lastDelta.g = xa1(offset, time, previous.c)
                distanceRef.g = logicRef.j(logicRef.f(offset))
                velocityRef.g = fs2.a(0.0f, 30)

                val tracker = owner.e
                val f = next.b
                val j3 = next.a
                (tracker.h as et2).a(Float.fromBits((j3 shr 32).toInt()), f)
                (tracker.i as et2).a(Float.fromBits((j3 and 0xffffffffL).toInt()), f)

                moved = !m90.O(distanceRef.g)
            } else {
                moved = false
            }
            return moved
        }

        /**
         * Folds every element the iterator yields with xa1.a: queued a, b and c give a.a(b).a(c),
         * and an empty queue gives null.
         */
        @JvmStatic
        fun sumFlow(channel: vj): xa1? {
            val source = wa1(channel, 0)
            var sum: xa1? = null
            val iterator = ra0.H(oh0(source, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as xa1
                if (sum != null) {
                    next = sum.a(next)
                }
                sum = next
            }
            return sum
        }
    }
}
