package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl, the frame of a compiled suspend
 * function, and is that class: the frame is intercepted and resumed by the real machinery.
 */
public abstract class rx extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public rx(Continuation completion) {
        super(completion);
    }
}
