/*
 * Coroutine continuation that stores the resumed result, sets the sign bit of label to mark a
 * resumption, and re-enters ResultUtils.unwrap with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl
{
    public StateHolder state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResultUtils.unwrap(null, this);
    }

    public StateContinuation(final Continuation continuation) {
        super(continuation);
    }
}
