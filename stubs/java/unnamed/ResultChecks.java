package unnamed;

/**
 * Stands in for kotlin.Result's throwOnFailure: a resumed frame's result is its value or a
 * Result.Failure, whose exception is thrown; failure makes one.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The Result.Failure a frame is resumed with when exception was thrown (createFailure). */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
