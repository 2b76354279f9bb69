package unnamed;

/**
 * Stands in for animation-core's Animation: a isInfinite, b getValueFromNanos, c durationNanos,
 * d typeConverter, e targetValue, f getVelocityVectorFromNanos, g isFinishedFromNanos.
 */
public interface db {
    boolean a();

    Object b(long playTimeNanos);

    long c();

    ep2 d();

    Object e();

    nb f(long playTimeNanos);

    default boolean g(long playTimeNanos) {
        return playTimeNanos >= c();
    }
}
