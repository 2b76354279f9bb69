package unnamed;

/**
 * Stands in for a merged helper class: its suspend function unwrap (see FrameTargets.kt), and
 * toUnsignedDouble, kotlin's ULong.toDouble on the bits. Its Compose member: typography is
 * material3's MaterialTheme.typography.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static double toUnsignedDouble(long value) {
        return kotlin.UnsignedKt.ulongToDouble(value);
    }

    public static Object unwrap(StateHolder state, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("unwrap: its body is not in the app");
    }

    /** MaterialTheme.typography: the typography the composition provides. */
    public static Typography typography(Composer composer) {
        return (Typography) ((RenderContext) composer).consume(LocalTypography.current);
    }

    /** Compose's KeyEvent.type (ActionInvoker): 2 key down, 1 key up, 0 unknown. */
    public static int G(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN: return 2;
            case android.view.KeyEvent.ACTION_UP: return 1;
            default: return 0;
        }
    }
}
