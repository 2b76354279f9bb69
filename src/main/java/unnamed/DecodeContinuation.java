/*
 * Keeps the suspended state of p01.a, its fields holding the values that call needs across
 * suspensions. invokeSuspend stores the result, sets label's sign bit to mark a resume, and calls
 * a again with this continuation.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public Charset charset;
    public fp2 typeInfo;
    public ml content;
    public kz0 serializer;
    public Object result;
    public int label;
    public final p01 receiver;

    public DecodeContinuation(p01 owner, rx completion) {
        super(completion);
        receiver = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.a(null, null, null, this);
    }
}
