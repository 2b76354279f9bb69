package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Stands in for Compose's PlatformOptimizedCancellationException: a CancellationException that
 * keeps no stack trace.
 */
public abstract class CompositionCancellation extends CancellationException {
    public CompositionCancellation(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
