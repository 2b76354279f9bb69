/*
 * Coroutine continuation that stores the resumed result and re-enters the owner's resume method
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public FlowSink continuation;
    public int index;
    public final StateMachine owner;

    public RetryContinuation(final StateMachine owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit, which tells the state machine this call is a resumption and not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
