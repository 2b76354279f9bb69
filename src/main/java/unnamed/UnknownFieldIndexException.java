/*
 * Decoding error whose message names the field index that has no known field.
 */
package unnamed;

public final class UnknownFieldIndexException extends DecodingException {
    public UnknownFieldIndexException(int index) {
        super("An unknown field for index " + index);
    }
}
