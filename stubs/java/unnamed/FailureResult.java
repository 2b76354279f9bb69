package unnamed;

/** Stands in for kotlin.Result.Failure (see ResultFailure), as PrivacyRedactor names it. */
public final class FailureResult extends ResultFailure {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
