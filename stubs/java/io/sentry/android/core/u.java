// Stands in for sentry-android's obfuscated Android logger, built with a kind; the JVM SDK logs
// through its own options, so this only carries the kind.
package io.sentry.android.core;

public final class u {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }
}
