/*
 * Continuation frame for a suspending call into FlowUtils.process, keeping its scope, input,
 * handle, result and label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingStateMachine extends ContinuationImpl {
    public TaskScope scope;
    public TaskInput input;
    public TaskHandle handle;
    public Object result;
    public int label;

    public SuspendingStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the sign bit of label, then calls process again with
        // null arguments and this frame as the continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.process(null, null, null, this);
    }
}
