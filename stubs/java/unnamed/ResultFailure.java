package unnamed;

/**
 * Stands in for kotlin.Result.Failure, the failed outcome of runCatching, as LicenseVerifier names
 * it.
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
