// Stands in for sentry-android's obfuscated Sentry facade: a() is Sentry.close() of the JVM SDK.
package io.sentry;

public final class p4 {
    private p4() {
    }

    public static void a() {
        Sentry.close();
    }
}
