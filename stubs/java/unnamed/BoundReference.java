package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stands in for Kotlin's bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) as
 * compiled code calls it: super(arity, flags, owner, receiver, name, signature). The bound
 * receiver is the inherited field {@code receiver}.
 */
public abstract class BoundReference extends FunctionReferenceImpl {
    public BoundReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
