package unnamed;

public final class UnknownFieldIndexException extends DecodingException {
    public UnknownFieldIndexException(int index) {
        // The message carries the field index that could not be matched.
        super(StringHelper.concat(index, "An unknown field for index "));
    }
}
