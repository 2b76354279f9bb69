package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl, the frame of a compiled suspend function, under
 * the name Kotlin files use (the class is internal to the stdlib, so Kotlin can't name it): the frame
 * is intercepted and resumed by the real machinery.
 */
public abstract class rx extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public rx(Continuation completion) {
        super(completion);
    }
}
