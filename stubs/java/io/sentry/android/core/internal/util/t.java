package io.sentry.android.core.internal.util;

/**
 * Stands in for an internal class of Sentry's Android SDK that one of VectorAnimation's constructors
 * names (an R8 merge leftover); only its type is used.
 */
public final class t {
}
