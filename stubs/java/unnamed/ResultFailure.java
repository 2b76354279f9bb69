package unnamed;

/**
 * Stands in for kotlin.Result.Failure, the failed outcome of runCatching (LicenseVerifier). The
 * real class is final, so FailureResult, its other name, extends this one.
 */
public class ResultFailure implements java.io.Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
