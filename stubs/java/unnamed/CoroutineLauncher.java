package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for a merged helper class. Its stdlib and kotlinx members: launch and J are
 * kotlinx.coroutines' launch as compiled code calls it (launch$default: defaults bit 1 leaves the
 * context out, bit 2 the start); Z is the lateinit property error. Its Compose members (from the
 * composition stand-in): testTag is Modifier.testTag; v is currentValueOf(node, local) (these nodes
 * are never attached to a composition, so a local has its default value).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        CoroutineContext used = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, (Function2) block);
    }

    public static Job J(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        return launch(scope, context, block, defaults);
    }

    /** Throws UninitializedPropertyAccessException for the lateinit property name. */
    public static void Z(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static ModifierChain testTag(Object modifier, String tag) {
        return Modifiers.testTag(modifier, tag);
    }

    public static Object v(Object node, Object local) {
        return ((LocalKey) local).defaultValue();
    }

    /** The app's Description icon (AppIcons). */
    public static ImageVector documentIcon() {
        return AppIcons.getDocument();
    }

    /** The app's open-a-document icon (AppIcons). */
    public static ImageVector C() {
        return AppIcons.getOpenDocument();
    }

    /**
     * SuspendSiteCoroutine sites 0 and 17: coroutineScope as compiled code calls it, with the
     * block run on the new scope; the result, or COROUTINE_SUSPENDED.
     */
    public static Object launch(Object block, Object completion) {
        return ScopeBuilders.INSTANCE.coroutineScope(block, (kotlin.coroutines.Continuation<Object>) completion);
    }

    /** The state a session hands to its observer handle, kept as it is. */
    public static Object capture(Object state) {
        return state;
    }
}
