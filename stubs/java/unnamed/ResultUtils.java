package unnamed;

/**
 * Stands in for a merged helper class; here its suspend function unwrap (see FrameTargets.kt),
 * ULong.toDouble (toUnsignedDouble) and material3's MaterialTheme.typography (typography).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object unwrap(StateHolder state, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("unwrap: its body is not in the first commit");
    }

    /** The unsigned value of the bits as a double. */
    public static double toUnsignedDouble(long bits) {
        double high = (double) (bits >>> 11) * 2048.0;
        return high + (double) (bits & 0x7ffL);
    }

    /** MaterialTheme.typography: the typography the composition provides. */
    public static Typography typography(Composer composer) {
        return (Typography) ((RenderContext) composer).consume(LocalLinks.current);
    }
}
