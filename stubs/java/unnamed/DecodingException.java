package unnamed;

/** Stands in for kotlinx.serialization.SerializationException, and is one. */
public class DecodingException extends kotlinx.serialization.SerializationException {
    public DecodingException(String message) {
        super(message);
    }
}
