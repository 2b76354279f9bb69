/*
 * An unchecked Error carrying only a detail message, which it passes unchanged to Error's
 * constructor.
 */
package unnamed;

public class UnexpectedStateError extends Error {
    public UnexpectedStateError(final String detailMessage) {
        super(detailMessage);
    }
}
