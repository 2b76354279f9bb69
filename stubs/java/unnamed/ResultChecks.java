package unnamed;

/**
 * Stands in for kotlin.Result's throwOnFailure: a resumed frame's result is its value or a
 * Result.Failure, whose exception is thrown.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
