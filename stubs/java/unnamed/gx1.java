package unnamed;

/** Stands in for kotlin.Result.Failure (see ResultFailure), as UpdateApiParser names it. */
public final class gx1 extends ResultFailure {
    public gx1(Throwable exception) {
        super(exception);
    }
}
