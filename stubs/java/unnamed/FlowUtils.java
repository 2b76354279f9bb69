package unnamed;

/**
 * Stands in for a merged helper class; here its suspend function process (see FrameTargets.kt) and
 * material3's ScaffoldLayout (render).
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static Object process(TaskScope scope, TaskInput input, TaskHandle handle, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("process: its body is not in the first commit");
    }

    /** ScaffoldLayout(fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar) */
    public static void render(int fabPosition, Object topBar, Object content, Object snackbar, Object fab, Object insets, Object bottomBar, Composer composer, int changed) {
        Material.scaffold(topBar, content, snackbar, fab, bottomBar, composer);
    }
}
