package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the compiled frame of FlingController.animateFling: g the controller, h the latest
 * delta, i the distance, j the ScrollingLogic, k the velocity, l the result, m the label. A resume runs
 * animateFling again with the sign bit set.
 */
public final class ab1 extends rx {
    public FlingController g;
    public kv1 h;
    public hv1 i;
    public a32 j;
    public kv1 k;
    public Object l;
    public int m;

    public ab1(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.l = result;
        this.m |= Integer.MIN_VALUE;
        return FlingController.animateFling(this.g, this.h, this.i, this.j, this.k, 0L, this);
    }
}
