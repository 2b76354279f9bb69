/*
 * Holds every argument of one AlertDialog call and replays it whenever the object is invoked as a
 * two-argument function. The render context comes from the first argument, and the second argument
 * is never read. Before the call, flags and level both pass through BitUtils.normalizeFlags, and
 * bit 0 of flags is always set first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderPipeline implements Function2 {
    public final Thunk source;
    public final Dispatcher dispatcher;
    public final ModifierChain modifier;
    public final Function2 firstInvoker;
    public final Function2 secondInvoker;
    public final Function2 thirdInvoker;
    public final Transformer transformer;
    /**
     * These four durations go to AlertDialog unchanged and in this order; nothing here converts or
     * checks them.
     */
    public final long delayMs;
    public final long intervalMs;
    public final long timeoutMs;
    public final long retryMs;
    public final DialogProperties options;
    public final int flags;
    public final int level;

    public RenderPipeline(
            Thunk source, Dispatcher dispatcher, ModifierChain modifier,
            Function2 firstInvoker, Function2 secondInvoker, Function2 thirdInvoker,
            Transformer transformer,
            long delayMs, long intervalMs, long timeoutMs, long retryMs,
            DialogProperties options, int flags, int level) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.modifier = modifier;
        this.firstInvoker = firstInvoker;
        this.secondInvoker = secondInvoker;
        this.thirdInvoker = thirdInvoker;
        this.transformer = transformer;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        this.timeoutMs = timeoutMs;
        this.retryMs = retryMs;
        this.options = options;
        this.flags = flags;
        this.level = level;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Throws ClassCastException if arg0 is not a RenderContext.
        RenderContext ctx = (RenderContext) arg0;
        // Bit 0 is set before normalizing: for example, flags 6 reaches normalizeFlags as 7.
        int effectiveFlags = BitUtils.normalizeFlags(flags | 1);
        int effectiveLevel = BitUtils.normalizeFlags(level);
        // Arguments follow constructor order, with ctx inserted between options and the two
        // normalized ints.
        AlertDialogKt.AlertDialog(source, dispatcher, modifier,
                firstInvoker, secondInvoker, thirdInvoker,
                transformer,
                delayMs, intervalMs, timeoutMs, retryMs,
                options, ctx,
                effectiveFlags, effectiveLevel);
        // The result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
