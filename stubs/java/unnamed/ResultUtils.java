package unnamed;

/** Stands in for a merged helper class; here its suspend function unwrap (see FrameTargets.kt). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object unwrap(StateHolder state, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("unwrap: its body is not in the first commit");
    }
}
