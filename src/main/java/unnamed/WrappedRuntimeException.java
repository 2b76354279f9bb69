/*
 * Unchecked exception carrying another throwable as its cause, whose text becomes its message.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
