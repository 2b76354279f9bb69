package io.sentry;

/**
 * Stands in for an R8-merged throw helper that SuspendSiteCoroutine site 7 calls when the frame loop
 * is guarded (its name sits in Sentry's package but it is no Sentry API): it never returns.
 */
public final class q {
    private q() {
    }

    public static void f() {
        throw new IllegalStateException("The frame loop does not run under the frame-loop guard");
    }
}
