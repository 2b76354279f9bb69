package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for SuspendLambda (see SuspendLambdaBase) where its subclasses create from a qx. */
public abstract class lg2 extends SuspendLambdaBase {
    public lg2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public qx create(Object value, qx completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
