// Stands in for sentry-android's obfuscated SentryAndroid: b(context, logger, configuration) is
// SentryAndroid.init, here the JVM SDK's Sentry.init with the same configuration callback.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

public final class u1 {
    private u1() {
    }

    public static void b(Context context, u logger, Sentry.OptionsConfiguration<SentryOptions> configuration) {
        Sentry.init(configuration);
    }
}
