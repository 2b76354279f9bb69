/*
 * resumeWith clears delegate before storing the raw resumed object, so after any resume delegate
 * is null and result holds the value or failure wrapper passed in.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds the result a resume delivers. The context is always EmptyCoroutineContext.
 */
public final class ResumableResult implements Continuation {
    public wy0 scope;
    public Continuation delegate;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate = null;
        this.result = obj;
    }
}
