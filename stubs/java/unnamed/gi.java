package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Stands in for stdlib, kotlinx and Okio functions under a merged name: t and l buildList's builder
 * and build, p Okio's checkOffsetAndCount, u kotlinx.coroutines' delay as compiled code calls it.
 */
public final class gi {
    private gi() {
    }

    public static s41 t() {
        return new s41();
    }

    /** buildList's result: read-only, with nm0 list iterators. */
    public static List l(s41 builder) {
        return new BuiltList(new java.util.ArrayList<Object>(builder));
    }

    public static void p(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static Object u(long timeMillis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
