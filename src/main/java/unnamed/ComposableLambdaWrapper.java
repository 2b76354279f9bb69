/*
 * Holds three arguments, an owner function and change flags, and on invoke passes them with the
 * given Composer to one of three composable calls, chosen by kind. The second invoke argument is
 * only cast to Integer, so a value of another type throws. Every branch sets the lowest bit of the
 * flags it passes. Kind 0 and the default branch set it before updateChangedFlags, and kind 1 sets
 * it after.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Function owner;
    public final int changedFlags;
    public final int kind;

    public ComposableLambdaWrapper(Object arg0, Object arg1, Object arg2, Function owner, int changedFlags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.owner = owner;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor always selects kind 1, so invoke forwards to the dispatcher's own invoke.
     */
    public ComposableLambdaWrapper(Dispatcher owner, Object arg0, Object arg1, Object arg2, int changedFlags) {
        this.kind = 1;
        this.owner = owner;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Any kind other than 0 or 1, for example 2, falls to the default branch, which calls
        // SwitchKt.Switch.
        switch (this.kind) {
            default: {
                ((Integer) o2).getClass();
                SwitchKt.Switch((Boolean) this.arg0, this.arg1, (ViewModifier) this.arg2, (Function1) this.owner, (Composer) o, BitUtils.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) o2).getClass();
                ((Dispatcher) this.owner).invoke(this.arg0, this.arg1, this.arg2, (Composer) o, BitUtils.updateChangedFlags(this.changedFlags) | 0x1);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Integer) o2).getClass();
                AlertDialogKt.BasicAlertDialog((Thunk) this.arg0, (ModifierChain) this.arg1, (DialogProperties) this.arg2, (Dispatcher) this.owner, (Composer) o, BitUtils.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
