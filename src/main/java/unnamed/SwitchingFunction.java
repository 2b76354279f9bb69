/*
 * Two-argument function whose behavior is chosen by $kind. Kind 0 renders the receiver Dispatcher
 * with a context and change flags. Every other kind launches a PointerTask at the given packed
 * position on the receiver owner's coroutine scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction extends BoundReference implements Function2 {
    public final int $kind;

    public SwitchingFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // The superclass receives the constructor arguments in a different order than they arrive.
        super(i, i2, cls, obj, str, str2);
        this.$kind = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 1 and default differ only in the integer passed to PointerTask, 2 or 3; any kind
        // other than 0 or 1 takes the default branch.
        switch (this.$kind) {
            case 0: {
                Object receiver = this.receiver;
                RenderContext context = (RenderContext) p1;
                int changedFlags = ((Number) p2).intValue();
                ((Dispatcher) receiver).render(context, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Object receiver = this.receiver;
                long position = ((PackedOffset) p1).packedValue;
                GestureTarget target = (GestureTarget) receiver;
                CoroutineLauncher.launch(target.owner.coroutineScope(), null, new PointerTask(target, position, null, 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                Object receiver = this.receiver;
                long position = ((PackedOffset) p1).packedValue;
                GestureTarget target = (GestureTarget) receiver;
                CoroutineLauncher.launch(target.owner.coroutineScope(), null, new PointerTask(target, position, null, 3), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
