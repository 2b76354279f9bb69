package unnamed;

/** Stands in for kotlin.jvm.internal.Intrinsics.areEqual, as LicenseVerifier names it. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
