package unnamed;

/**
 * Holds the result a resume delivers. The context is always nb0.g.
 */
public final class ResumableResult implements qx {
    public wy0 scope;
    public qx delegate;
    public Object result;

    @Override
    public final lz getContext() {
        return nb0.g;
    }

    @Override
    public final void resumeWith(Object obj) {
        // A resume drops the delegate and keeps only the result.
        this.delegate = null;
        this.result = obj;
    }
}
