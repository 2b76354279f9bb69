package unnamed;

/** Stands in for ContinuationImpl (see rx), built on a ContinuationWithScope completion. */
public abstract class SuspendFrame extends rx {
    public SuspendFrame(ContinuationWithScope completion) {
        super(completion);
    }
}
