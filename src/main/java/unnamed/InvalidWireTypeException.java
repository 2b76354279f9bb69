/*
 * Thrown when a protocol message tag carries an invalid wire type; it passes a fixed message to
 * j13.
 */
package unnamed;

public final class InvalidWireTypeException extends j13
{
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
