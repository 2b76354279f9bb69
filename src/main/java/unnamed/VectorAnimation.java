/*
 * Implements a db animation; its second constructor precomputes a decay. That constructor converts
 * the initial value to a vector with the ep2 converter. It derives each component's resting value,
 * and the longest duration across components, from the ne0 fling parameters in the xo0 spec. It
 * then takes the end velocity at that duration. b and f return value or velocity for a play time,
 * and switch to the stored target and end velocity when g returns true. Scratch vectors live in
 * the spec's i, j and k fields and are overwritten on each call.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;
import kotlin.jvm.functions.Function1;

public final class VectorAnimation implements db {
   /**
    * In the decay constructor this is an xo0 wrapping options.h; in the other constructor it is
    * the given source object.
    */
   public final Object spec;
   public Object converter;
   public Object initialValue;
   public final Object initialValueVector;
   public final Object initialVelocityVector;
   public Object targetValue;
   /**
    * Longest component duration, in nanoseconds, built from whole milliseconds.
    */
   public long durationNanos;
   public final Object endVelocityVector;

   /**
    * Stores the source as spec and fills the three vector fields with empty ConcurrentLinkedDeque
    * instances. Converter, values and duration stay null or zero, so d() returns null.
    */
   public VectorAnimation(io.sentry.android.core.internal.util.t source) {
      this.converter = null;
      this.initialValue = null;
      this.targetValue = null;
      this.initialValueVector = new ConcurrentLinkedDeque<>();
      this.initialVelocityVector = new ConcurrentLinkedDeque<>();
      this.endVelocityVector = new ConcurrentLinkedDeque<>();
      this.durationNanos = 0L;
      this.spec = source;
   }

   /**
    * initialValueVector is converter.a applied to initialValue. initialVelocityVector is
    * ComposeRuntime.a0 applied to the given velocity.
    */
   public VectorAnimation(OptionsHolder options, ep2 converter, Object initialValue, nb initialVelocity) {
      xo0 decay = new xo0(9, (AnalyticsHolder)options.h);
      this.spec = decay;
      this.converter = converter;
      this.initialValue = initialValue;
      this.initialValueVector = (nb)converter.a.invoke(initialValue);
      this.initialVelocityVector = ComposeRuntime.a0(initialVelocity);
      Function1 fromVector = converter.b;
      // The target vector is created from initialValueVector.c() on first use and kept in spec.k;
      // the loop below writes each component into it.
      nb target = (nb)((xo0)this.spec).k;
      if (target == null) {
         target = ((nb)this.initialValueVector).c();
         ((xo0)this.spec).k = target;
      }

      int size = target.b();

      for (int index = 0; index < size; index++) {
         nb targetVector = (nb)decay.k;
         if (targetVector == null) {
            CoroutineLauncher.Z("targetVector");
            throw null;
         }

         float value = ((nb)this.initialValueVector).a(index);
         float velocity = initialVelocity.a(index);
         ne0 flingSpec = (ne0)((AnalyticsHolder)decay.h).h;
         double deceleration = flingSpec.b(velocity);
         double rate = oe0.a;
         float friction = flingSpec.a * flingSpec.b;
         // distance is exp(rate / (rate - 1) * deceleration), scaled by friction (the product of
         // the ne0's a and b). A component with zero velocity stays at its start, because
         // signum(0) is 0.
         float distance = (float)(Math.exp(rate / (rate - 1.0) * deceleration) * friction);
         targetVector.e(Math.signum(velocity) * distance + value, index);
      }

      nb targetVector = (nb)decay.k;
      if (targetVector != null) {
         this.targetValue = fromVector.invoke(targetVector);
         xo0 durationSpec = (xo0)this.spec;
         nb start = (nb)this.initialValueVector;
         nb velocityVector = (nb)durationSpec.j;
         if (velocityVector == null) {
            velocityVector = start.c();
            durationSpec.j = velocityVector;
         }

         int count = velocityVector.b();
         long duration = 0L;

         for (int index = 0; index < count; index++) {
            AnalyticsHolder holder = (AnalyticsHolder)durationSpec.h;
            float velocity = initialVelocity.a(index);
            // Example: if b(velocity) / (rate - 1) is 0, exp gives 1, which becomes 1000 ms and
            // then 1,000,000,000 ns. The largest component wins.
            duration = Math.max(duration, (long)(Math.exp(((ne0)holder.h).b(velocity) / (oe0.a - 1.0)) * 1000.0) * 1000000L);
         }

         this.durationNanos = duration;
         // End velocity is spec.s taken at the full duration, copied through ComposeRuntime.a0
         // into its own vector.
         this.endVelocityVector = ComposeRuntime.a0(((xo0)this.spec).s(duration, (nb)this.initialValueVector, initialVelocity));
         int endSize = ((nb)this.endVelocityVector).b();

         for (int index = 0; index < endSize; index++) {
            nb endVelocity = (nb)this.endVelocityVector;
            float component = endVelocity.a(index);
            // Each end-velocity component is replaced by SaveIcons.g(component, -0.0F, 0.0F).
            endVelocity.e(SaveIcons.g(component, -0.0F, 0.0F), index);
         }

      } else {
         CoroutineLauncher.Z("targetVector");
         throw null;
      }
   }

   @Override
   public final boolean a() {
      return false;
   }

   /**
    * Before g returns true, each component is start + signum(a) * b * n6.a(fraction).a, using the
    * fling info for its velocity. After that, targetValue is returned unchanged.
    */
   @Override
   public final Object b(long playTimeNanos) {
      if (!this.g(playTimeNanos)) {
         Function1 fromVector = ((ep2)this.converter).b;
         xo0 decay = (xo0)this.spec;
         nb start = (nb)this.initialValueVector;
         nb velocity = (nb)this.initialVelocityVector;
         // The value vector is created once in spec.i and overwritten on every call, so the result
         // comes from converting that shared vector.
         nb values = (nb)decay.i;
         if (values == null) {
            values = start.c();
            decay.i = values;
         }

         int size = values.b();

         for (int index = 0; index < size; index++) {
            nb valueVector = (nb)decay.i;
            if (valueVector == null) {
               CoroutineLauncher.Z("valueVector");
               throw null;
            }

            AnalyticsHolder holder = (AnalyticsHolder)decay.h;
            float value = start.a(index);
            float componentVelocity = velocity.a(index);
            me0 flingInfo = ((ne0)holder.h).a(componentVelocity);
            long flingDuration = flingInfo.c;
            float fraction;
            // Play time is cut to whole milliseconds, so flingInfo.c is treated as milliseconds.
            // For example, 250,000,000 ns against a duration of 1000 gives a fraction of 0.25. A
            // duration of 0 or less jumps straight to fraction 1.
            if (flingDuration > 0L) {
               fraction = (float)(playTimeNanos / 1000000L) / (float)flingDuration;
            } else {
               fraction = 1.0F;
            }

            float distance = flingInfo.b;
            valueVector.e(Math.signum(flingInfo.a) * distance * n6.a(fraction).a + value, index);
         }

         nb valueVector = (nb)decay.i;
         if (valueVector != null) {
            return fromVector.invoke(valueVector);
         } else {
            CoroutineLauncher.Z("valueVector");
            throw null;
         }
      } else {
         return this.targetValue;
      }
   }

   @Override
   public final long c() {
      return this.durationNanos;
   }

   @Override
   public final ep2 d() {
      return (ep2)this.converter;
   }

   @Override
   public final Object e() {
      return this.targetValue;
   }

   /**
    * Velocity comes from spec.s until g returns true for the play time; from then on it is the
    * stored end velocity.
    */
   @Override
   public final nb f(long playTimeNanos) {
      return (nb)(!this.g(playTimeNanos)
         ? ((xo0)this.spec).s(playTimeNanos, (nb)this.initialValueVector, (nb)this.initialVelocityVector)
         : this.endVelocityVector);
   }
}
