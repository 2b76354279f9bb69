package unnamed;

/** Stands in for kotlin.Result's throwOnFailure (see ResultChecks), as SuspendTask names it. */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
