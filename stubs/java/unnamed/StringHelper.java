package unnamed;

/** Stands in for string concatenations that R8 outlined into helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    /** prefix + value. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding first + a + second + b + third. */
    public static StringBuilder builder(String first, float a, String second, float b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /** The builder's text + value + end. */
    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }
}
