package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the compiled frame of BaseSyncTask.executeAsync: label and result. A resume runs
 * executeAsync again with the sign bit set.
 */
public final class ExecuteContinuation extends rx {
    public int label;
    public Object result;
    private final BaseSyncTask owner;

    public ExecuteContinuation(BaseSyncTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.executeAsync(owner.body, this);
    }
}
