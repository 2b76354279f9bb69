/*
 * Checked exception that carries only a message and no cause.
 */
package unnamed;

final class LoadException extends Exception {
    public LoadException(String message) { super(message); }
}
