package unnamed;

/** Stands in for a merged helper class; here its suspend function process (see FrameTargets.kt). */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static Object process(TaskScope scope, TaskInput input, TaskHandle handle, kotlin.coroutines.Continuation frame) {
        throw new UnsupportedOperationException("process: its body is not in the first commit");
    }
}
