// Stands in for an obfuscated Sentry/R8 helper that DispatchFunction kind 0 calls where a pinnable
// container was found; the stand-in does nothing.
package io.sentry;

public final class q {
    private q() {
    }

    public static void f() {
    }
}
