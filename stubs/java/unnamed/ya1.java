package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the compiled frame of FlingController.runFling: g the ScrollingLogic, h the distance,
 * i the frame rate, j the result, l the label. A resume runs runFling again with the sign bit set.
 */
public final class ya1 extends rx {
    public a32 g;
    public hv1 h;
    public float i;
    public Object j;
    public int l;
    private final FlingController owner;

    public ya1(FlingController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.j = result;
        this.l |= Integer.MIN_VALUE;
        // A resumed run reads its state from this frame; the arguments only have to be there.
        return owner.runFling(this.g != null ? this.g : owner.a, new xa1(0L, 0L, false), 0f, this.i, this);
    }
}
