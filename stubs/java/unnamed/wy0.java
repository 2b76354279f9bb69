package unnamed;

/** Stands in for the coroutine a ResumableResult belongs to; only its type is named. */
public interface wy0 {
}
