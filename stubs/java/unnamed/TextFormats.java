package unnamed;

/** Stands in for string concatenations that R8 outlined into helpers. */
public final class TextFormats {
    private TextFormats() {
    }

    /** prefix + index + middle + size, as protobuf's out-of-bounds message. */
    public static String indexOutOfBoundsMessage(int index, int size, String prefix, String middle) {
        return prefix + index + middle + size;
    }

    /** prefix + value. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
